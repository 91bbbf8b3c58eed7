package con.modhe.uncash.data;

/**
 * EventBus event: a key such as "EC_LOGINOUT" or "TAB_INDEX" and its data.
 */
public class MessageEvent {
    public String key;
    public Object data;

    public MessageEvent() {
    }

    public MessageEvent(String key, Object data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
