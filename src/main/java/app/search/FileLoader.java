/*
 * Reads a file in 1 MiB chunks, splits each chunk into lines, keeps the lines that hit any of the
 * given keywords (or every line when no keywords are given) and posts them to the view model as
 * numbered LineItem batches. SearchViewModel builds the loader through its constructor, and the
 * job runner calls invoke, which makes a copy holding the scope through create and runs
 * invokeSuspend on it. A line cut by a chunk end is carried to the next loop pass in a local
 * remainder. A LoadFinishedEvent ends the run, followed by closing the channel and stream.
 */
package app.search;

import kotlin.collections.CollectionsKt;
import continuation.Resumable;
import kotlin.jvm.functions.Function2;
import ext.Extensions;
import job.Scope;
import job.Work;
import job.WorkKey;
import model.LineItem;
import matcher.KeywordMatcher;
import kotlin.Unit;
import streams.StreamDefaults;
import streams.StreamUtils;
import util.AppUtils;
import suspending.SuspendBlock;
import trie.TrieBuilder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FileLoader extends SuspendBlock implements Function2 {
    /**
     * Null or empty means no filtering: every line is kept.
     */
    public final List keywords;
    /**
     * Set only by create; invokeSuspend reads it as the Scope whose Work it checks for
     * cancellation.
     */
    public Object scope;
    public final InputStream stream;
    public final SearchViewModel viewModel;

    public FileLoader(InputStream inputStream, List list, SearchViewModel searchViewModel, Resumable resumable) {
        super(resumable);
        this.stream = inputStream;
        this.keywords = list;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Resumable create(Object value, Resumable resumable) {
        // The constructor leaves scope unset, so only a copy made here can run invokeSuspend.
        FileLoader fileLoader = new FileLoader(this.stream, this.keywords, this.viewModel, resumable);
        fileLoader.scope = value;
        return fileLoader;
    }

    @Override // Function2
    public final Object invoke(Object value, Object resumable) {
        // invokeSuspend is called directly with Unit, so the whole load runs inside this call and
        // the Unit returned means it has finished rather than paused.
        FileLoader fileLoader = (FileLoader) create((Scope) value, (Resumable) resumable);
        Unit done = Unit.INSTANCE;
        fileLoader.invokeSuspend(done);
        return done;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Extensions.throwOnFailure(result);
            Scope scope = (Scope) this.scope;
            // One buffer is reused for every chunk; its backing array is read after each channel
            // read, and clear resets it so the next read fills it from index 0 again.
            ByteBuffer allocate = ByteBuffer.allocate(1048576);
            InputStream inputStream = this.stream;
            // The cast holds because SearchViewModel.loadFile starts a loader only after checking
            // that the stream is a FileInputStream.
            FileChannel channel = ((FileInputStream) inputStream).getChannel();
            long size = channel.size();
            Collection collection = this.keywords;
            KeywordMatcher matcher;
            // With no keywords the matcher stays null, and the null checks below then keep every
            // line.
            if (collection == null || collection.isEmpty()) {
                matcher = null;
            } else {
                KeywordMatcher matcherBuilder = new KeywordMatcher((Object) null);
                for (String keyword : (Collection<String>) collection) {
                    ((TrieBuilder) matcherBuilder.trieBuilder).addKeyword(keyword);
                }
                ((TrieBuilder) matcherBuilder.trieBuilder).config.allowOverlaps = false;
                // find results are only tested for emptiness below, so a line is kept when any
                // keyword occurs in it.
                matcher = matcherBuilder.build();
            }
            long position = 0L;
            // lineCount rises only for kept lines, so LineItem numbers are positions in the
            // filtered output, not the line's place in the file.
            int lineCount = 0;
            // tail of the previous chunk that is joined to the first line of the next one
            String remainder = null;
            SearchViewModel model;
            while (true) {
                Work work = (Work) scope.context().get(WorkKey.INSTANCE);
                // With no Work in the context the loader counts as active; after a cancel the loop
                // ends, but the leftover line and a finished event with success true are still
                // posted.
                boolean active = work != null ? work.isActive() : true;
                model = this.viewModel;
                if (!active || position >= size) {
                    break;
                }
                // Positional read: it starts at byte offset position without moving the channel's
                // own position, and may return fewer bytes than the buffer holds.
                int read = channel.read(allocate, position);
                if (read < 0) {
                    break;
                }
                ArrayList items = new ArrayList<>();
                byte[] array = allocate.array();
                // A character whose bytes may be cut by the chunk end is left for the next chunk.
                int end = read;
                // Skipped for the last chunk, whose end is the end of the file. The tests follow
                // UTF-8 byte patterns: trailing bytes of form 10xxxxxx are dropped, then one lead
                // byte of form 11xxxxxx. A chunk ending in E2 82 loses two bytes, which start the
                // next chunk. A complete two-byte character at the end is also moved back, so the
                // next read simply covers it again. If every byte is a trailing byte, end returns
                // to read.
                if (position + read < size) {
                    while (end > 0 && (array[end - 1] & 0xC0) == 0x80) end--;
                    if (end > 0 && (array[end - 1] & 0xC0) == 0xC0) end--;
                    if (end == 0) end = read;
                }
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(array, 0, end);
                // Bytes are decoded with the platform charset, each chunk on its own.
                Charset charset = Charset.defaultCharset();
                int bufferSize = StreamUtils.BUFFER_SIZE;
                int blockSize = StreamDefaults.BLOCK_SIZE;
                if (charset == null) {
                    charset = Charset.defaultCharset();
                }
                InputStreamReader reader = new InputStreamReader(byteArrayInputStream, charset);
                // An InputStreamReader is never a BufferedReader, so it is always wrapped to get
                // readLine.
                BufferedReader bufferedReader = (Object) reader instanceof BufferedReader
                        ? (BufferedReader) (Object) reader
                        : new BufferedReader(reader);
                ArrayList lines = new ArrayList<>();
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    lines.add(line);
                }
                // A chunk that ends with a line break ends its last line too; the empty entry after
                // it stands for the start of the next chunk.
                if (end > 0 && array[end - 1] == '\n') {
                    lines.add("");
                }
                if (!lines.isEmpty()) {
                    // The carried piece of the previous chunk is prefixed to this chunk's first
                    // line: with remainder "ab" and a chunk starting "cd\n", the joined line is
                    // "abcd".
                    lines.set(0, (remainder == null || remainder.length() == 0) ? (String) lines.get(0) : remainder + lines.get(0));
                    int lastIndex = Extensions.lastIndex(lines);
                    // The last entry is held back to become the remainder. For a chunk "x\ny\n"
                    // the entries are x, y and the added empty string, so x and y are posted and
                    // the remainder is empty.
                    for (int index = 0; index < lastIndex; index++) {
                        if (matcher != null && ((ArrayList) matcher.find((CharSequence) lines.get(index))).isEmpty()) {
                            continue;
                        }
                        Object line = lines.get(index);
                        AppUtils.checkNotNullExpression(line, "lines[i]");
                        items.add(new LineItem(lineCount, (String) line));
                        lineCount++;
                    }
                    Object last = CollectionsKt.last(lines);
                    AppUtils.checkNotNullExpression(last, "lines.last()");
                    String separator = SearchViewModel.lineSeparator;
                    AppUtils.checkNotNullExpression(separator, "NEW_LINE");
                    // readLine strips separators, so the last entry is kept as the remainder: the
                    // part of a line that goes on in the next chunk, or empty after a line break.
                    remainder = ((String) last).endsWith(separator) ? null : (String) CollectionsKt.last(lines);
                    // A batch is posted for each chunk even when no line in it matched, so
                    // listeners may get empty lists.
                    model.loadProgress.post(new LoadProgressEvent(items), false);
                }
                StreamUtils.closeQuietly(byteArrayInputStream);
                ((Buffer) allocate).clear();
                // position advances by bytes decoded, which may be less than the buffer size.
                position += (long) end;
            }
            // A final line with no line break after it is still held in remainder when the loop
            // ends, so it is filtered and posted on its own here.
            if (remainder != null && remainder.length() != 0) {
                if (matcher == null || !((ArrayList) matcher.find(remainder)).isEmpty()) {
                    List list = CollectionsKt.listOf(new LineItem(lineCount, remainder));
                    model.loadProgress.post(new LoadProgressEvent(list), false);
                }
            }
            // success is always true here; SearchViewModel posts the false case when the file
            // cannot be opened.
            model.loadFinished.post(new LoadFinishedEvent(lineCount, true), false);
            ((Buffer) allocate).clear();
            StreamUtils.closeQuietly(channel);
            StreamUtils.closeQuietly(inputStream);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it. The unchecked cast to T
     * makes the compiler accept this, and the return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
