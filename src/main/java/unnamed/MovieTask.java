/*
 * Runnable that makes one call on its F when run: kind 0 calls b, every other kind calls a.
 */
package unnamed;

import com.elvovia.ad.internal.movie.F;

public final class MovieTask implements Runnable {
	public final int kind;
	public final F movie;
	
	public MovieTask(F movie, int kind) {
		this.kind = kind;
		this.movie = movie;
	}
	
	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				movie.b();
				return;
			default:
				movie.a();
				return;
		}
	}
}
