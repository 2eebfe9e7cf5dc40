/*
 * Deferred matcher that, for a given type, builds a criterion for methods that pass
 * virtualMatcher, are not final, are visible to the type and are not matched by the wrapped
 * matcher, or that match a second criterion derived from the type. The criterion is rebuilt on
 * each resolve call.
 */
package app.inject;

import app.matcher.AndMatcher;
import app.matcher.Criterion;
import app.matcher.DeferredMatcher;
import app.matcher.ModifierCheck;
import app.matcher.ModifierKind;
import app.matcher.NotMatcher;
import app.matcher.OrMatcher;
import app.matcher.SortMatcher;
import app.matcher.VisibleToMatcher;

import net.bytebuddy.description.type.j2_2;

public final class WrappingAssigner implements DeferredMatcher {
    public final DeferredMatcher assigner;

    public WrappingAssigner(DeferredMatcher assigner) {
        this.assigner = assigner;
    }

    @Override // app.matcher.DeferredMatcher
    public final Criterion resolve(j2_2 type) {
        SortMatcher virtualMatcher = com.bumptech.glide.e_2.m();
        // Shape is (virtualMatcher and not FINAL and visible and not wrapped) or second criterion;
        // a method excluded by the wrapped matcher can still match through the second branch.
        return new OrMatcher(new AndMatcher(new AndMatcher(new AndMatcher(virtualMatcher, new NotMatcher(new ModifierCheck(ModifierKind.FINAL))), new VisibleToMatcher(type)), new NotMatcher(this.assigner.resolve(type))), com.bumptech.glide.e_2.f(com.bumptech.glide.e_2.b(type)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WrappingAssigner.class != obj.getClass()) {
            return false;
        }
        return this.assigner.equals(((WrappingAssigner) obj).assigner);
    }

    @Override
    public final int hashCode() {
        // Hash = assigner hash + 527, that is 17 * 31; for example 10 gives 537.
        return this.assigner.hashCode() + 527;
    }
}
