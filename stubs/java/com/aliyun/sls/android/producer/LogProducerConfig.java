// Stand-in for the Aliyun SLS Android producer (com.aliyun.sls.android.producer.LogProducerConfig): where logs go and
// how they are batched. Only the settings the stand-in client uses have an effect: topic, packet count/timeout,
// persistence path and the security token.
package com.aliyun.sls.android.producer;

import android.content.Context;
import android.text.TextUtils;

/**
 * Holds the settings a LogProducerClient is built from, and the client reads them only through the
 * package-private getters. The constructor stores an access key id and secret, but only the
 * security token decides how a batch is reported, and only resetSecurityToken sets it. So a config
 * given keys alone has every batch reported as SEND_UNAUTHORIZED, whereas the real producer can
 * send with those keys.
 */
public class LogProducerConfig {
    private final Context context;
    private final String endpoint;
    private final String project;
    private final String logstore;
    private volatile String accessKeyId;
    private volatile String accessKeySecret;
    private volatile String securityToken;
    private String topic;
    private int connectTimeoutSec;
    private int sendTimeoutSec;
    private int destroyFlusherWaitSec;
    private int destroySenderWaitSec;
    private int packetLogBytes;
    private int packetLogCount = 1024;
    private int packetTimeout = 3000;
    private int maxBufferLimit;
    private int sendThreadCount;
    private int persistent;
    private String persistentFilePath;
    private int persistentMaxFileCount;
    private int persistentMaxFileSize;
    private int persistentMaxLogCount;
    private int maxLogDelayTime;
    private int dropDelayLog;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret) throws LogProducerException {
        if (TextUtils.isEmpty(endpoint) || TextUtils.isEmpty(project) || TextUtils.isEmpty(logstore)) {
            throw new LogProducerException("endpoint, project and logstore must not be empty");
        }
        this.context = context;
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    Context getContext() {
        return context;
    }

    String getLogstore() {
        return logstore;
    }

    String getSecurityToken() {
        return securityToken;
    }

    String getTopic() {
        return topic;
    }

    int getPacketLogCount() {
        return packetLogCount;
    }

    int getPacketTimeout() {
        return packetTimeout;
    }

    int getPersistent() {
        return persistent;
    }

    String getPersistentFilePath() {
        return persistentFilePath;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setConnectTimeoutSec(int connectTimeoutSec) {
        this.connectTimeoutSec = connectTimeoutSec;
    }

    public void setSendTimeoutSec(int sendTimeoutSec) {
        this.sendTimeoutSec = sendTimeoutSec;
    }

    public void setDestroyFlusherWaitSec(int destroyFlusherWaitSec) {
        this.destroyFlusherWaitSec = destroyFlusherWaitSec;
    }

    public void setDestroySenderWaitSec(int destroySenderWaitSec) {
        this.destroySenderWaitSec = destroySenderWaitSec;
    }

    public void setPacketLogBytes(int packetLogBytes) {
        this.packetLogBytes = packetLogBytes;
    }

    public void setPacketLogCount(int packetLogCount) {
        this.packetLogCount = packetLogCount;
    }

    public void setPacketTimeout(int packetTimeout) {
        this.packetTimeout = packetTimeout;
    }

    public void setMaxBufferLimit(int maxBufferLimit) {
        this.maxBufferLimit = maxBufferLimit;
    }

    public void setSendThreadCount(int sendThreadCount) {
        this.sendThreadCount = sendThreadCount;
    }

    public void setPersistent(int persistent) {
        this.persistent = persistent;
    }

    public void setPersistentFilePath(String persistentFilePath) {
        this.persistentFilePath = persistentFilePath;
    }

    public void setPersistentMaxFileCount(int persistentMaxFileCount) {
        this.persistentMaxFileCount = persistentMaxFileCount;
    }

    public void setPersistentMaxFileSize(int persistentMaxFileSize) {
        this.persistentMaxFileSize = persistentMaxFileSize;
    }

    public void setPersistentMaxLogCount(int persistentMaxLogCount) {
        this.persistentMaxLogCount = persistentMaxLogCount;
    }

    public void setMaxLogDelayTime(int maxLogDelayTime) {
        this.maxLogDelayTime = maxLogDelayTime;
    }

    public void setDropDelayLog(int dropDelayLog) {
        this.dropDelayLog = dropDelayLog;
    }
}
