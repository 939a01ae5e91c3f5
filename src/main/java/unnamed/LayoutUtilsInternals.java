/*
 * Static helpers that share no state and do not call one another: an integer mixing step, two
 * log-text builders, an upward search of the Compose node tree for a modifier-local value, four
 * intrinsic measurements that run a measure policy over wrapped measurables, two semantic scroll
 * numbers, a modifier combiner, a predicate runner and a one-provider service iterator.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.DefaultIntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;
import androidx.compose.ui.layout.IntrinsicsMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.modifier.ModifierLocalModifierNode;
import androidx.compose.ui.modifier.ProvidableModifierLocal;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.media3.common.util.Log;

import com.applovin.mediation.MaxAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

/**
 * Library-internal part that R8 merged into LayoutUtils: Compose layout and modifier
 * helpers, an MD5 round step, AppLovin's and media3's log helpers and the inlined service-loader list of a library
 * (nothing in the app calls them). Moved here unchanged when LayoutUtils was split by role.
 * This class is not part of the build.
 */
public abstract class LayoutUtilsInternals {
    /**
     * The three inputs are added with Java int wraparound, and the sum goes with rotation to
     * Md5Digest.rotateLeft. a2b is then added to that result, again wrapping on overflow.
     */
    public static int computeOffset(int a, int b, int c, int rotation, int a2b) {
        return Md5Digest.rotateLeft(a + b + c, rotation) + a2b;
    }

    /**
     * Tag and message are joined with no separator, so tag "Ads" and message "ready" give
     * "Adsready".
     */
    public static void logMessage(String tag, String message) {
        StringBuilder sb = new StringBuilder(tag);
        sb.append(message);
        Log.g(sb.toString());
    }

    /**
     * The caller's builder is changed in place: the listener's string form is appended to whatever
     * it already held, and the whole text goes to adListener.a along with the ad unit.
     */
    public static void logAdListener(StringBuilder builder, MaxAdListener listener, com.applovin.impl.sdk.n adListener, String adUnit) {
        builder.append(listener);
        String message = builder.toString();
        adListener.a(adUnit, message);
    }

    /**
     * Both attachment checks throw on an unattached node. Once attached, the search follows .g
     * links from node.b0().g within node's own layout node, then walks each parent layout node's
     * chain. It returns the value of the first ModifierLocalModifierNode for which T().a(key)
     * holds.
     */
    public static Object getModifierLocalValue(ModifierLocalModifierNode node, ProvidableModifierLocal key) {
        if (!node.b0().o_2) {
            throw new IllegalArgumentException("ModifierLocal accessed from an unattached node".toString());
        }

        if (!node.b0().o_2) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        Modifier.Node nodeB0 = node.b0().g;
        LayoutNode layoutNodeE = DelegatableNodeKt.e(node);

        while (layoutNodeE != null) {
            // A layout node whose e.f lacks the 32 bit is skipped entirely; within the others,
            // only nodes whose d has that bit are examined.
            if ((layoutNodeE.C.e.f & 32) != 0) {
                while (nodeB0 != null) {
                    if ((nodeB0.d & 32) != 0) {
                        Modifier.Node nodeA = nodeB0;
                        MutableVector mutableVector = null;
                        while (nodeA != null) {
                            if (nodeA instanceof ModifierLocalModifierNode) {
                                ModifierLocalModifierNode modifierNode = (ModifierLocalModifierNode) nodeA;
                                if (modifierNode.T().a(key)) {
                                    return modifierNode.T().b(key);
                                }
                            } else if ((nodeA.d & 32) != 0 && (nodeA instanceof DelegatingNode)) {
                                DelegatingNode delegatingNode = (DelegatingNode) nodeA;
                                Modifier.Node delegate = delegatingNode.q;
                                int count = 0;

                                // Delegates carrying the 32 bit are counted. The first becomes the
                                // next node to check; from the second on, both it and the held
                                // first are pushed into the vector. For delegates X, Y, Z with
                                // only X and Z flagged, count ends at 2, the vector holds X then
                                // Z, and the next node comes from DelegatableNodeKt.b below.
                                while (delegate != null) {
                                    if ((delegate.d & 32) != 0) {
                                        count++;
                                        if (count == 1) {
                                            nodeA = delegate;
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = new MutableVector(new Modifier.Node[16]);
                                            }

                                            if (nodeA != null) {
                                                mutableVector.b(nodeA);
                                                nodeA = null;
                                            }

                                            mutableVector.b(delegate);
                                        }
                                    }

                                    delegate = delegate.h;
                                }

                                // With exactly one flagged delegate, that delegate is checked
                                // directly and the vector is not used.
                                if (count == 1) {
                                    continue;
                                }
                            }

                            nodeA = DelegatableNodeKt.b(mutableVector);
                        }
                    }

                    nodeB0 = nodeB0.g;
                }
            }

            // When a layout node's chain is exhausted, the search moves to z() and restarts at
            // that node's chain entry d. It ends when z() gives null.
            layoutNodeE = layoutNodeE.z();

            nodeB0 = null;
            if (layoutNodeE != null) {
                NodeChain nodeChain = layoutNodeE.C;
                if (nodeChain != null) {
                    nodeB0 = nodeChain.d;
                }
            }
        }

        // If no ancestor provides the key, the value comes from invoking key.a.
        return key.a.invoke();
    }

    /**
     * Each measurable is wrapped to report its maximum height, and the policy measures them at the
     * given width through ConstraintsKt.b(width, 0, 13); the result's height is returned. The
     * other three helpers differ only in Min or Max, in Width or Height, and in passing height as
     * the second argument with 7.
     */
    public static final int maxIntrinsicHeight(MeasurePolicy policy, IntrinsicMeasureScope measureScope, List<? extends IntrinsicMeasurable> measurables, int width) {
        List<IntrinsicMeasurable> intrinsicMeasurables = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            intrinsicMeasurables.add(new DefaultIntrinsicMeasurable(
                    measurables.get(index),
                    IntrinsicMinMax.Max,
                    IntrinsicWidthHeight.Height));
        }
        return policy.d(new IntrinsicsMeasureScope(measureScope, measureScope.getLayoutDirection()), intrinsicMeasurables, ConstraintsKt.b(width, 0, 13)).getHeight();
    }

    public static final int maxIntrinsicWidth(MeasurePolicy policy, IntrinsicMeasureScope measureScope, List<? extends IntrinsicMeasurable> measurables, int height) {
        List<IntrinsicMeasurable> intrinsicMeasurables = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            intrinsicMeasurables.add(new DefaultIntrinsicMeasurable(
                    measurables.get(index),
                    IntrinsicMinMax.Max,
                    IntrinsicWidthHeight.Width));
        }
        return policy.d(new IntrinsicsMeasureScope(measureScope, measureScope.getLayoutDirection()), intrinsicMeasurables, ConstraintsKt.b(0, height, 7)).getWidth();
    }

    public static final int minIntrinsicHeight(MeasurePolicy policy, IntrinsicMeasureScope measureScope, List<? extends IntrinsicMeasurable> list, int width) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            arrayList.add(new DefaultIntrinsicMeasurable(list.get(index), IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
        }

        return policy.d(new IntrinsicsMeasureScope(measureScope, measureScope.getLayoutDirection()), arrayList, ConstraintsKt.b(width, 0, 13)).getHeight();
    }

    public static final int minIntrinsicWidth(MeasurePolicy policy, IntrinsicMeasureScope measureScope, List<? extends IntrinsicMeasurable> measurables, int height) {
        List<IntrinsicMeasurable> mutable = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable detail = measurables.get(index);
            mutable.add(new DefaultIntrinsicMeasurable(detail, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
        }
        return policy.d(new IntrinsicsMeasureScope(measureScope, measureScope.getLayoutDirection()), mutable, ConstraintsKt.b(0, height, 7)).getWidth();
    }

    /**
     * 100 is added only when state.a() holds, so a b() of 40 gives 140, otherwise 40.
     */
    public static float getSemanticOffset(LazyLayoutSemanticState state) {
        return state.a() ? state.b() + 100 : state.b();
    }

    /**
     * d() counts in steps of 500, plus c(): a d() of 3 and a c() of 20 give 1520.
     */
    public static float getSemanticPosition(LazyLayoutSemanticState state) {
        int offset = state.c();

        return state.d() * 500 + offset;
    }

    /**
     * Forwards the call to scope.r0, with Alignment2.INSTANCE always used as the alignment
     * argument.
     */
    public static final MeasureResult layoutScope(MeasureScope scope, int width, int height, final ComposableLambda placeables) {
        return scope.r0(width, height, Alignment2.INSTANCE, placeables);
    }

    /**
     * If the second modifier is Modifier.Companion.b, the first is returned unchanged; otherwise
     * both are wrapped in a CombinedModifier.
     */
    public static Modifier combine(Modifier modifier, Modifier modifier2) {
        int companion = Modifier.l8;
        return modifier2 != Modifier.Companion.b ?
                new CombinedModifier(modifier, modifier2)
                : modifier;
    }

    /**
     * The lambda's result is unboxed, so a null result throws NullPointerException and a
     * non-Boolean one throws ClassCastException.
     */
    public static boolean matches(Modifier.Element element, final ComposableLambda composableLambda) {
         return (boolean) composableLambda.invoke(element);
    }

    /**
     * The iterator runs over a fixed one-element list holding a DefaultServiceProvider, so calling
     * its remove throws UnsupportedOperationException. Any Throwable raised while building it is
     * rethrown as a ServiceConfigurationError that keeps the message and cause.
     */
    public static Iterator loadServices() {
        try {
            ServiceProvider[] array = new ServiceProvider[1];
            DefaultServiceProvider provider = new DefaultServiceProvider();
            array[0] = provider;
            return Arrays.asList(array).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }
}
