// Stand-in for Compose's Modifier: an ordered chain of elements (padding, size, weight, click, background).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public interface Modifier {
    /** The elements of the chain, outermost first. */
    List<Object> elements();

    default Modifier then(Object element) {
        List<Object> list = new ArrayList<>(elements());
        list.add(element);
        return () -> list;
    }

    /** Padding in dp. */
    final class Padding {
        public final float start, top, end, bottom;

        public Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    /** A size in dp; NaN leaves a side to its content, FILL fills the parent. */
    final class Size {
        public static final float FILL = -1f;
        public final float width, height;

        public Size(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Tap and long-press handlers. */
    final class Click {
        public final Function0 onClick, onLongClick;

        public Click(Function0 onClick, Function0 onLongClick) {
            this.onClick = onClick;
            this.onLongClick = onLongClick;
        }
    }

    /** A rounded background of one colour. */
    final class Background {
        public final long color;

        public Background(long color) {
            this.color = color;
        }
    }
}
