// Stand-in for the kd.bos platform: how the push of one source bill went.
package kd.bos.entity.botp.runtime;

public class SourceBillReport {
    private final String failMessage;

    /**
     * @param failMessage why the bill was not pushed, null where it was
     */
    public SourceBillReport(String failMessage) {
        this.failMessage = failMessage;
    }

    public boolean isSuccess() {
        return failMessage == null;
    }

    public String getFailMessage() {
        return failMessage;
    }
}
