/*
 * Empty serializable base, so every model extending it is Serializable.
 */
package con.modhe.uncash.data.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
