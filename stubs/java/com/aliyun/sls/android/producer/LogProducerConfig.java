// Stand-in for the Aliyun SLS Android producer SDK (com.aliyun.sls.android.producer.LogProducerConfig): holds the
// destination, the credentials and the tuning values the app sets.
package com.aliyun.sls.android.producer;

import android.content.Context;

public class LogProducerConfig {
    final Context context;
    final String endpoint;
    final String project;
    final String logstore;
    String accessKeyId;
    String accessKeySecret;
    String securityToken;
    String topic;
    int persistent;
    String persistentFilePath;
    int persistentMaxFileCount;
    int persistentMaxFileSize;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret) throws LogProducerException {
        if (endpoint == null || project == null || logstore == null) {
            throw new LogProducerException("endpoint, project and logstore are required");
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

    public void setTopic(String topic) { this.topic = topic; }
    public void setConnectTimeoutSec(int seconds) { }
    public void setSendTimeoutSec(int seconds) { }
    public void setDestroyFlusherWaitSec(int seconds) { }
    public void setDestroySenderWaitSec(int seconds) { }
    public void setPacketLogBytes(int bytes) { }
    public void setPacketLogCount(int count) { }
    public void setPacketTimeout(int millis) { }
    public void setMaxBufferLimit(int bytes) { }
    public void setSendThreadCount(int count) { }
    public void setPersistentMaxLogCount(int count) { }
    public void setMaxLogDelayTime(int seconds) { }
    public void setDropDelayLog(int drop) { }
    public void setPersistent(int persistent) { this.persistent = persistent; }
    public void setPersistentFilePath(String path) { this.persistentFilePath = path; }
    public void setPersistentMaxFileCount(int count) { this.persistentMaxFileCount = count; }
    public void setPersistentMaxFileSize(int size) { this.persistentMaxFileSize = size; }

    public String getPersistentFilePath() { return persistent == 1 ? persistentFilePath : null; }
}
