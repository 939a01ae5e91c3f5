/*
 * Okio sink wrapper that reports IO failures to a callback instead of throwing them. A failing
 * write, flush or close sets hasErrors and hands the exception to the handler. After that, writes
 * discard their bytes, but flush and close still try the wrapped sink.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class ErrorReportingSink extends ForwardingSink {
	public final Mapper2 handler;
	public boolean hasErrors;

	public ErrorReportingSink(Sink sink, ErrorCallback errorCallback) {
		super(sink);
		this.handler = errorCallback;
	}

	@Override
	public final void close() {
		try {
			super.close();
		} catch (IOException e) {
			this.hasErrors = true;
			this.handler.invoke(e);
		}
	}

	@Override
	public final void flush() {
		try {
			super.flush();
		} catch (IOException e) {
			this.hasErrors = true;
			this.handler.invoke(e);
		}
	}

	@Override
	public final void write(Buffer buffer, long j) throws EOFException {
		if (this.hasErrors) {
			// skip consumes the bytes so the caller sees them as written; it throws EOFException
			// if the buffer holds fewer than j bytes.
			buffer.skip(j);
			return;
		}
		try {
			super.write(buffer, j);
		} catch (IOException e) {
			this.hasErrors = true;
			this.handler.invoke(e);
		}
	}
}
