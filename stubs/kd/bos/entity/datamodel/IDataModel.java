// Stand-in for the kd.bos platform: the data model a form plug-in is handed.
package kd.bos.entity.datamodel;

public interface IDataModel {

    void beginInit();

    void endInit();

    void setValue(String name, Object value);

    void setValue(String name, Object value, int rowIndex);

    boolean getDataChanged();

    void setDataChanged(boolean dataChanged);
}
