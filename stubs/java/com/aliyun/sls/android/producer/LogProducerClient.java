// Stand-in for the Aliyun SLS Android producer (com.aliyun.sls.android.producer.LogProducerClient): accepts logs,
// appends each as one JSON line to a local file (the config's persistent file path when persistence is on, else
// sls_<logstore>.log in the app's files dir) and, like the real producer, sends them in batches (when packetLogCount
// logs are waiting or packetTimeout ms after the first one) on its own thread. Nothing goes over the network: each
// batch is reported to the callback as OK when the config has a security token, else as SEND_UNAUTHORIZED.
package com.aliyun.sls.android.producer;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;

/**
 * Accepts each Log by building a JSON object from its time, the config's topic when set and its
 * contents, appending it to the file and queueing it; a flush argument other than 0, or a full
 * packet, hands the whole queue to the sender thread as one batch at once. The request id given to
 * the callback is a random UUID with its dashes removed, made up here rather than returned by a
 * server. The two byte counts are those of the newline-joined JSON lines and of their Deflate
 * output.
 */
public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final ScheduledExecutorService sender;
    private final List<String> pending = new ArrayList<>();
    private ScheduledFuture<?> flushTask;
    private boolean destroyed;

    public LogProducerClient(LogProducerConfig config) throws LogProducerException {
        this(config, null);
    }

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config must not be null");
        }
        this.config = config;
        this.callback = callback;
        this.sender = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "sls-producer-" + config.getLogstore());
            thread.setDaemon(true);
            return thread;
        });
    }

    public LogProducerResult addLog(Log log) {
        return addLog(log, 0);
    }

    public synchronized LogProducerResult addLog(Log log, int flush) {
        if (destroyed || log == null) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        String line;
        try {
            line = toJson(log);
        } catch (JSONException e) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        try {
            append(line);
        } catch (IOException e) {
            return LogProducerResult.LOG_PRODUCER_WRITE_ERROR;
        }
        pending.add(line);
        if (flush != 0 || pending.size() >= Math.max(1, config.getPacketLogCount())) {
            cancelFlushTask();
            sender.execute(this::send);
        } else if (flushTask == null) {
            flushTask = sender.schedule(this::send, Math.max(0, config.getPacketTimeout()), TimeUnit.MILLISECONDS);
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    public synchronized void destroyLogProducer() {
        destroyed = true;
        cancelFlushTask();
        sender.shutdownNow();
    }

    private void cancelFlushTask() {
        if (flushTask != null) {
            flushTask.cancel(false);
            flushTask = null;
        }
    }

    private void send() {
        List<String> batch;
        synchronized (this) {
            flushTask = null;
            if (pending.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        byte[] body = TextUtils.join("\n", batch).getBytes(StandardCharsets.UTF_8);
        int compressedBytes = compressedSize(body);
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(config.getSecurityToken())) {
            callback.onCall(LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED.getCode(), "",
                    "security token is empty", body.length, compressedBytes);
        } else {
            callback.onCall(LogProducerResult.LOG_PRODUCER_OK.getCode(),
                    UUID.randomUUID().toString().replace("-", "").toUpperCase(), "", body.length, compressedBytes);
        }
    }

    private String toJson(Log log) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("__time__", log.getLogTime());
        if (config.getTopic() != null) {
            json.put("__topic__", config.getTopic());
        }
        for (Map.Entry<String, String> entry : log.getContent().entrySet()) {
            json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
        }
        return json.toString();
    }

    private void append(String line) throws IOException {
        File file = logFile();
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("can't create " + parent);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(line);
            writer.write('\n');
        }
    }

    private File logFile() throws IOException {
        if (config.getPersistent() != 0 && !TextUtils.isEmpty(config.getPersistentFilePath())) {
            return new File(config.getPersistentFilePath());
        }
        if (config.getContext() == null) {
            throw new IOException("no context for the log file");
        }
        return new File(config.getContext().getFilesDir(), "sls_" + config.getLogstore() + ".log");
    }

    private static int compressedSize(byte[] body) {
        Deflater deflater = new Deflater();
        deflater.setInput(body);
        deflater.finish();
        byte[] buffer = new byte[4096];
        int size = 0;
        while (!deflater.finished()) {
            size += deflater.deflate(buffer);
        }
        deflater.end();
        return size;
    }
}
