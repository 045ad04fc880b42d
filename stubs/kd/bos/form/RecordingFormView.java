// Stand-in for the kd.bos platform: a form view that records the fields it was asked to refresh.
package kd.bos.form;

import java.util.ArrayList;
import java.util.List;

public class RecordingFormView implements IFormView {
    private final List<String> updated = new ArrayList<>();

    /**
     * Records the field as "key#row".
     */
    @Override
    public void updateView(String key, int rowIndex) {
        updated.add(key + "#" + rowIndex);
    }

    public List<String> getUpdated() {
        return updated;
    }
}
