// Stand-in for the kd.bos platform: keeps no transactions, so a rollback mark undoes nothing.
package kd.bos.db.tx;

public class TXHandle implements AutoCloseable {

    public void markRollback() {
    }

    @Override
    public void close() {
    }
}
