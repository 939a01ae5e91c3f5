/*
 * Immutable value that pairs a result with the Mapper2 to run on cancellation. Equality and
 * hashing use both fields, and the result may be null.
 */
package unnamed;

public final class CompletedWithCancellation {
	public final Mapper2 onCancellation;
	public final Object result;

	public CompletedWithCancellation(Mapper2 mapper2, Object obj) {
		this.result = obj;
		this.onCancellation = mapper2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CompletedWithCancellation)) {
			return false;
		}
		CompletedWithCancellation completedWithCancellation = (CompletedWithCancellation) obj;
		Object obj2 = completedWithCancellation.result;
		if (!NullChecks.areEqual(this.result, obj2)) {
			return false;
		}
		if (!NullChecks.areEqual(this.onCancellation, completedWithCancellation.onCancellation)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Object obj = this.result;
		int hashCode = obj == null ? 0 : obj.hashCode();
		// A null result hashes as 0, but onCancellation is dereferenced, so it must be non-null;
		// for example result hash 2 and handler hash 5 give 5 + 2*31 = 67.
		return this.onCancellation.hashCode() + (hashCode * 31);
	}

	@Override
	public final String toString() {
		return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ")";
	}
}
