/*
 * Stores encoded log events as UTF-8 files, one per event in a per-session directory. writeEvent
 * encodes an event with EventFormatterImpl.ENCODER and names the file from an increasing sequence
 * counter. It then deletes files from that session directory, in MultiComparator(10) order, until
 * at most the configured limit remains. listPendingFiles returns priority and secondary files
 * sorted together, followed by archived files sorted separately.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventFileWriter {
    public final EventFileStorage storage;
    public final SettingsController config;

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Shared by every write on this instance and starts at 0 for each new writer. getAndIncrement
     * gives each call a distinct number, even across threads.
     */
    public final AtomicInteger sequenceCounter = new AtomicInteger(0);
    public static final int MAX_EVENT_FILES = 15;

    public static final EventFormatterImpl EVENT_FORMATTER = new EventFormatterImpl();

    public EventFileWriter(
            EventFileStorage storage,
            SettingsController config) {
        this.storage = storage;
        this.config = config;
    }

    public static String readFileText(File file) throws IOException {
        final byte[] buffer = new byte[8192];
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (FileInputStream fis = new FileInputStream(file);) {
            int n;
            // Keeps copying 8192-byte chunks until read returns -1 at end of file.
            while ((n = fis.read(buffer)) > 0) {
                bos.write(buffer, 0, n);
            }
        }
        // Decoding happens once, after every byte is read, so a multibyte character split between
        // chunks is still decoded correctly.
        return new String(bos.toByteArray(), UTF_8);

    }

    public static void writeFileText(File file, String text)
            throws IOException {
        try (OutputStreamWriter fileWriter = new OutputStreamWriter(
                new FileOutputStream(file), UTF_8)) {
            fileWriter.write(text);
        }
    }

    public final ArrayList<File> listPendingFiles() {
        final ArrayList<File> files = new ArrayList<>();
        final EventFileStorage storage = this.storage;
        // Priority and secondary files go into one list before sorting, so their files interleave
        // by FILE_NAME_COMPARATOR order.
        files.addAll(EventFileStorage.toList(((File) storage.priorityDir).listFiles()));
        files.addAll(EventFileStorage.toList(((File) storage.secondaryDir).listFiles()));
        Collections.sort(files, FILE_NAME_COMPARATOR);
        final List<File> archivedFiles = EventFileStorage.toList(
                ((File) storage.archiveDir).listFiles());
        Collections.sort(archivedFiles, FILE_NAME_COMPARATOR);
        // Archived files always come after the priority and secondary ones, whatever their names.
        files.addAll(archivedFiles);
        return files;
    }


    public static final CacheFileFilter FILE_FILTER = new CacheFileFilter(6);
    public static final MultiComparator FILE_NAME_COMPARATOR = new MultiComparator(11);

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    public final void writeEvent(LogEvent3 event, String sessionId, boolean isCrash) {
        final EventFileStorage storage = this.storage;
        // The limit is read from settings on each write, so a settings change applies to the next
        // event.
        final int maxAllowedFiles = config.getSettings().sessionLimits.maxEventFiles;

        EventJsonEncoder encoder = EventFormatterImpl.ENCODER;
        StringWriter writer = new StringWriter();
        try {
            encoder.encode(writer, event);
        } catch (IOException ignored) {
        }
        String eventString = writer.toString();
        final int nextSequence = sequenceCounter.getAndIncrement();

        // The sequence is zero-padded to ten digits with US digits, so 7 becomes "0000000007".
        // Crash events get an extra "_" piece.
        String fileName = LayoutUtils.concat("event",
                String.format(Locale.US, "%010d", Integer.valueOf(nextSequence)), isCrash ? "_" : "");

        try {
            writeFileText(storage.getSessionFile(sessionId, fileName), eventString);
        } catch (IOException ignored) {
        }

        CacheFileFilter filter  = new CacheFileFilter(5);
        List<File> oldestFiles;

        File dir = new File((File) storage.sessionsDir, sessionId);
        // Creates the session directory if needed, so it exists before it is listed.
        dir.mkdirs();

        oldestFiles = EventFileStorage.toList(dir.listFiles(filter));
        Collections.sort(oldestFiles, new MultiComparator(10));

        // Delete the oldest files until no more than the allowed number remain.
        int filesToRemove = oldestFiles.size();
        // Example: with a limit of 10 and 13 matching files, the first three in sorted order are
        // deleted, and the loop stops once the count reaches 10.
        for (File event2 : oldestFiles) {
            if(filesToRemove <= maxAllowedFiles) break;
            EventFileStorage.deleteFile(event2);
            filesToRemove--;
        }

    }


}
