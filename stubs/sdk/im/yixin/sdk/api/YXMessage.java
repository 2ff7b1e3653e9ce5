package im.yixin.sdk.api;

/**
 * Stand-in for the Yixin share SDK: one shared message.
 */
public class YXMessage {

    public YXWebPageMessageData messageData;
    public String title;
    public String description;
    public byte[] thumbData;

    public YXMessage(YXWebPageMessageData messageData) {
        this.messageData = messageData;
    }
}
