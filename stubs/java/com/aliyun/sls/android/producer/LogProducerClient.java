// Stand-in for the Aliyun SLS Android producer SDK (com.aliyun.sls.android.producer.LogProducerClient): no log service
// is reached; with persistence on, each added log is appended as a JSON line to the persistence file, then it is
// reported to the callback as sent.
package com.aliyun.sls.android.producer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config) throws LogProducerException {
        this(config, null);
    }

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config is null");
        }
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        if (log == null) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        String line = new JSONObject(log.getContent()).toString();
        String path = config.getPersistentFilePath();
        if (path != null) {
            File file = new File(path);
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(line);
                writer.write('\n');
            } catch (IOException e) {
                return LogProducerResult.LOG_PRODUCER_PERSISTENT_ERROR;
            }
        }
        if (callback != null) {
            callback.onCall(LogProducerResult.LOG_PRODUCER_OK.ordinal(), "", "", line.length(), line.length());
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }
}
