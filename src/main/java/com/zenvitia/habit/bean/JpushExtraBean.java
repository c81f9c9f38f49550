package com.zenvitia.habit.bean;

/**
 * The "extras" JSON of a push message (and of the local habit reminder). messageType picks the
 * handler in NotificationMessageUtil/MyMessageClickUtil, contentType the kind of content, and
 * messageContent its payload (an id or a url). messageId is the server's message id, 0 when absent.
 */
public class JpushExtraBean {

    private String messageType;
    private String contentType;
    private String messageContent;
    private String messageDesc;
    private int messageId;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    public int getMessageId() {
        return messageId;
    }
}
