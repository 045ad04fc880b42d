// Stand-in for the kd.bos platform: the form view a form plug-in is handed.
package kd.bos.form;

public interface IFormView {

    void updateView(String key, int rowIndex);
}
