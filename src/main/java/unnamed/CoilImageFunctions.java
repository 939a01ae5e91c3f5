/*
 * Composables that show an image loaded through coil. CoilImageWithDefaults fills in defaulted
 * arguments, wraps the request, option and loader in a PainterSource and calls CoilImage.
 * CoilImage resolves the request, builds a painter through PainterFactory, may extend the modifier
 * with the request's size source, and calls ContentPainter. ContentPainter emits one layout node
 * that draws the painter through a ContentPainterElement. Each of the three folds its arguments
 * into a change mask, skips its body when the mask shows nothing changed, and hands a restart
 * object holding its original arguments to its recompose scope when one exists.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import coil.compose.ContentPainterElement;

public abstract class CoilImageFunctions {
	
	public static final void CoilImage(PainterSource ref, final String contentDescription,
			Modifier modifier, final Mapper2 loading, Mapper2 error,
			Alignment alignment, ContentScale contentScale, float alpha,
			ColorFilter colorFilter, int filterQuality, boolean isSynchronous,
			Composer composer, int changed, int defaultChanged) {
		Modifier companion = modifier;
		ComposerImpl impl = composer.g(-421592773);
		int dirty = changed;
		// Each parameter owns three bits of changed, starting with ref at mask 14 and moving three
		// bits left per parameter. Where the caller left a slot at zero, the slot is filled with 4
		// or 2 from a check on the composer; isSynchronous overflows into defaultChanged, where it
		// takes the low slot at 14.
		if ((changed & 14) == 0) {
			dirty |= (impl.I(ref) ? 4 : 2);
		}
		if ((changed & 112) == 0) {
			dirty |= (impl.I(contentDescription) ? 32 : 16);
		}
		if ((changed & 896) == 0) {
			dirty |= (impl.I(companion) ? 256 : 128);
		}
		if ((changed & 7168) == 0) {
			dirty |= (impl.v(loading) ? 2048 : 1024);
		}
		if ((changed & 57344) == 0) {
			dirty |= (impl.v(error) ? 16384 : 8192);
		}
		if ((458752 & changed) == 0) {
			dirty |= (impl.I(alignment) ? 131072 : 65536);
		}
		if ((3670016 & changed) == 0) {
			dirty |= (impl.I(contentScale) ? 1048576 : 524288);
		}
		if ((29360128 & changed) == 0) {
			dirty |= (impl.b(alpha) ? 8388608 : 4194304);
		}
		if ((234881024 & changed) == 0) {
			dirty |= (impl.I(colorFilter) ? 67108864 : 33554432);
		}
		if ((1879048192 & changed) == 0) {
			dirty |= (impl.c(filterQuality) ? 536870912 : 268435456);
		}
		int i = defaultChanged;
		if ((i & 14) == 0) {
			i |= (!impl.a(isSynchronous) ? 2 : 4);
		}
		// nothing changed since the last composition: skip
		if ((dirty & 1533916891) == 306783378 && (i & 11) == 2 && impl.h()) {
			impl.B();
		} else {
			ImageRequestParams request = UnspecifiedSize.resolveRequest(ref.request, contentScale, impl);
			ov1 imageLoader = ref.loader;
			// Shifting right by six moves each slot down two parameters to match ContentPainter's
			// order: alignment's bits at 458752 land on 7168, contentScale's on 57344, alpha's on
			// 458752 and colorFilter's on 3670016.
			int shifted = dirty >> 6;
			zh painter = PainterFactory.createPainter(request, imageLoader, loading, error,
					contentScale, filterQuality, impl, 0);
			ye4 sizeSource = request.sizeSource;
			// Only a ConstraintsModifier size source is appended. The restart below keeps the
			// caller's modifier, so a rerun appends it once, not twice.
			if (sizeSource instanceof ConstraintsModifier) {
				companion = modifier.w0((Modifier) sizeSource);
			}
			// The left shift moves contentDescription from 112 to 896, and isSynchronous moves
			// from 14 in defaultChanged to 29360128. The modifier and painter slots stay zero, so
			// ContentPainter checks those two itself.
			ContentPainter(companion, painter, contentDescription, alignment, contentScale, alpha, colorFilter,
					isSynchronous, impl, ((dirty << 3) & 896) | (shifted & 7168) | (shifted & 57344)
							| (shifted & 458752) | (shifted & 3670016) | ((i << 21) & 29360128));
		}
		RecomposeScopeImpl endRestartGroup = impl.W();
		if (endRestartGroup == null) {
			return;
		}
		endRestartGroup.d = new CoilImageRestart(ref, contentDescription, modifier, loading, error, alignment,
				contentScale, alpha, colorFilter, filterQuality, isSynchronous, changed, defaultChanged);
	}

	public static final void CoilImageWithDefaults(ImageRequestParams imageRequestParams, String imageDescription,
			ov1 imageLoader, Modifier modifier, Mapper2 content, ContentScale contentScale,
			ColorFilter colorFilter, Composer composer, int i, int i2) {
		composer.s(2032051394);
		// i2 marks defaulted arguments. Bit 8 picks the empty modifier, bit 32 drops content, bit
		// 128 picks ContentScale.Companion.b and bit 512 drops the color filter; the other bits
		// set values that have no parameter here.
		Modifier actualModifier = (i2 & 8) != 0 ? Modifier.Companion.b : modifier;
		GenericLambda emptyContent = (i2 & 16) != 0 ? GenericLambda.DEFAULT : null;
		if ((i2 & 32) != 0) {
			content = null;
		}
		BiasAlignment alignment = (i2 & 64) != 0 ? Alignment.Companion.e : null;
		ContentScale scale = (i2 & 128) != 0 ? ContentScale.Companion.b : contentScale;
		float f = (i2 & 256) != 0 ? 1.0f : 0.0f;
		ColorFilter colorFilter2 = (i2 & 512) != 0 ? null : colorFilter;
		int filterQuality = (i2 & 1024) != 0 ? 1 : 0;
		boolean z = (i2 & 2048) != 0;
		PainterOption option = (i2 & 4096) != 0 ? ProtoEncoder.DEFAULT_OPTION : null;
		// The description slot stays at 112, and every later slot moves down three bits, so the
		// modifier's bits at 7168 land on CoilImage's modifier slot at 896. The ref slot stays
		// zero because a new PainterSource is built on each call.
		int shifted = i >> 3;
		CoilImage(new PainterSource(imageRequestParams, option, imageLoader), imageDescription,
				actualModifier, emptyContent, content, alignment, scale, f, colorFilter2, filterQuality, z, composer,
				(i & 112) | (shifted & 896) | (shifted & 7168) | (shifted & 57344) | (shifted & 458752)
						| (shifted & 3670016) | (shifted & 29360128) | (shifted & 234881024) | 0, 0);
		composer.H();
	}

	public static final void ContentPainter(Modifier modifier, zh painter, String str,
			Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter, boolean z, Composer composer,
			int i) {
		Modifier modifier2 = modifier;
		ComposerImpl impl = composer.g(777774312);
		int i2 = i;
		if ((i & 14) == 0) {
			i2 |= impl.I(modifier) ? 4 : 2;
		}
		if ((i & 112) == 0) {
			i2 |= impl.I(painter) ? 32 : 16;
		}
		if ((i & 896) == 0) {
			i2 |= impl.I(str) ? 256 : 128;
		}
		if ((i & 7168) == 0) {
			i2 |= impl.I(alignment) ? 2048 : 1024;
		}
		if ((i & 57344) == 0) {
			i2 |= impl.I(contentScale) ? 16384 : 8192;
		}
		if ((i & 458752) == 0) {
			i2 |= impl.b(f) ? 131072 : 65536;
		}
		if ((i & 3670016) == 0) {
			i2 |= impl.I(colorFilter) ? 1048576 : 524288;
		}
		if ((i & 29360128) == 0) {
			i2 |= impl.a(z) ? 8388608 : 4194304;
		}
		// nothing changed since the last composition: skip
		if ((i2 & 23967451) == 4793490 && impl.h()) {
			impl.B();
		} else {
			if (str != null) {
				modifier2 = SemanticsModifierKt.b(modifier2, false, new ContentDescriptionSemantics(str));
			}
			// Semantics and clipping build on a local copy, so the restart below still holds the
			// caller's unmodified modifier.
			if (z) {
				modifier2 = ClipKt.b(modifier2);
			}
			MeasurePolicyImpl measurePolicy = MeasurePolicyImpl.rowPolicy;
			impl.s(544976794);
			// The key hash is read before the node is emitted. Further down it is compared with
			// the composer's stored value, and applyKeyHash runs only when impl.O is set or the
			// two differ.
			int keyHash = impl.P;
			Modifier modifier3 = ComposedModifierKt.b(impl, modifier2.w0(new ContentPainterElement(painter, alignment, contentScale, f, colorFilter)));
			PersistentCompositionLocalMap map = impl.O();
			ComposeUiNode.o8.getClass();
			ThunkSupplier constructor = ComposeUiNode.Companion.b;
			impl.s(1405779621);
			if (impl.a instanceof Applier) {
				impl.A();
				if (impl.O) {
					impl.w(new NodeConstructor(constructor, 0));
				} else {
					impl.m();
				}
				Updater.b(impl, measurePolicy, ComposeUiNode.Companion.f);
				Updater.b(impl, map, ComposeUiNode.Companion.e);
				Updater.b(impl, modifier3, ComposeUiNode.Companion.d);
				SuspendFunction2 keyHashSetter = ComposeUiNode.Companion.g;
				if (impl.O || !Preconditions2.isEqual(impl.t(), keyHash)) {
					UrlUtils.applyKeyHash(keyHash, impl, keyHash, keyHashSetter);
				}
				impl.S(true);
				impl.S(false);
				impl.S(false);
			} else {
				ComposablesKt.b();
				throw null;
			}
		}
		RecomposeScopeImpl scope = impl.W();
		if (scope == null) {
			return;
		}
		// As in CoilImage, the restart keeps the caller's arguments and the original changed mask.
		scope.d = new ContentPainterRestart(modifier, painter, str, alignment, contentScale, f, colorFilter, z, i);
	}
}
