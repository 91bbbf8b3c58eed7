package con.modhe.uncash.utils.languagelib;

/**
 * One row of the language list.
 */
public class LanguageType {
    public int type;
    public String typeName;
    public boolean seleted;

    public LanguageType(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }
}
