// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk), which no reachable registry serves.
package com.xiaomi.mipush.sdk;

/**
 * Holds only four fields, unlike MiPush's message, which also carries message ID and extras.
 */
public class MiPushMessage {
    private String content;
    private String topic;
    private String title;
    private String description;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "content=" + content + ", topic=" + topic + ", title=" + title + ", description=" + description;
    }
}
