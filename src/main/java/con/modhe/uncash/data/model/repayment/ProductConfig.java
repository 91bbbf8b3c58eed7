/*
 * Holds one configurable option: an id, the label shown to users and its value, all as strings.
 */
package con.modhe.uncash.data.model.repayment;

import con.modhe.uncash.data.model.BaseModel;

public class ProductConfig extends BaseModel {
    /**
     * The class has no field that stores this category code. Because it is a string ("01"),
     * compare it with equals.
     */
    public final static String TYPE_PRODUCT_PURPOSE = "01";

    public String configId;        // 配置项id
    public String name;            // 配置项的名字，即展示的名字
    public String value;           // 配置项的值

    public String getConfigId() {
        return configId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
