/*
 * Model holding a single path string, read and set through its accessors.
 */
package con.modhe.uncash.data.model;

public class ImageModel extends BaseModel {
    public String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
