// Stand-in for the kd.bos platform: keeps no transactions; each statement stands as it runs.
package kd.bos.db.tx;

public class TX {

    public static TXHandle requiresNew() {
        return new TXHandle();
    }
}
