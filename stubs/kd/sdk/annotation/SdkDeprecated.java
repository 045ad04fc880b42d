// Stand-in for the kd.bos platform: marks an SDK member as deprecated.
package kd.sdk.annotation;

public @interface SdkDeprecated {
}
