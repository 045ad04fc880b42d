package kd.bd.assistant.plugin.helper;

import java.util.HashMap;
import java.util.Map;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.IFormView;
import kd.sdk.annotation.SdkDeprecated;

/**
 * Assigns model values without firing property-change events, or without leaving the model marked
 * as changed.
 */
public class TmcViewInputHelper {
	/**
	 * 设置值，并且避免触发属性改变事件-已废弃
	 * @param view							单据视图
	 * @param model							单据模型
	 * @param propName 				属性名
	 * @param value							属性值
	 * @param rowIndex					行号
	 */
	@SdkDeprecated
	public static void setValWithoutPropChgEvt(IFormView view, IDataModel model, String propName, Object value, int rowIndex) {
		//在初始化状态下赋值，不触发属性改变事件
		model.beginInit();
		// The value is set inside beginInit/endInit so no change event fires. The view refresh
		// comes after endInit so the control shows the new value.
		model.setValue(propName, value, rowIndex);
		model.endInit();
		//触发单据视图更新
		view.updateView(propName, rowIndex);
	}

	/**
	 * 设置值，并且保持单据原有的dataChanged状态
	 * @param model 	数据模型
	 * @param propName		属性名
	 * @param value		属性值
	 */
	public static void setValWithoutDataChanged(IDataModel model, String propName, Object value) {
		// Delegates to the map version, so the value is set on the header with no row index.
		Map<String, Object> valueMap = new HashMap<>(8);
		valueMap.put(propName, value);
		setValWithoutDataChanged(model, valueMap);
	}

	/**
	 * 设置值，并且保持单据原有的dataChanged状态
	 * @param model 	数据模型
	 * @param propName		属性名
	 * @param value		属性值
	 * @param rowIndex		行号
	 */
	public static void setValWithoutDataChanged(IDataModel model, String propName, Object value, int rowIndex) {
		// The flag is read before setValue. A model that was already dirty stays dirty, and a
		// clean one is reset to clean.
		boolean isChanged = model.getDataChanged();
		model.setValue(propName, value, rowIndex);
		if (!isChanged) {
			model.setDataChanged(false);
		}
	}

	/**
	 * 设置批量值，并且保持单据原有的dataChanged状态
	 * @param model 	数据模型
	 * @param valueMap		赋值map
	 */
	public static void setValWithoutDataChanged(IDataModel model, Map<String, Object> valueMap) {
		boolean isChanged = model.getDataChanged();
		for (Map.Entry<String, Object> entry : valueMap.entrySet()) {
			// Entries are set in map iteration order, which a HashMap does not fix.
			// Order-dependent fields need a LinkedHashMap.
			model.setValue(entry.getKey(), entry.getValue());
		}
		if (!isChanged) {
			model.setDataChanged(false);
		}
	}
}
