package con.modhe.uncash.data.model.comm;

import con.modhe.uncash.data.model.BaseModel;

/**
 * One entry of assets/area.json. Top-level areas have parentCode "0"; index is the level in the
 * picker, set at run time.
 */
public class Area extends BaseModel {
    public String code;
    public String name;
    public String parentCode;
    public int index;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
