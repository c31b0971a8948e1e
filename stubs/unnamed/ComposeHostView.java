// Stand-in for Compose's ComposeView: composes its content into UiNodes and shows them as Android
// views (text -> TextView, icon -> a plain shape with its description, field -> EditText, list ->
// ScrollView, progress -> ProgressBar, Box/Column/Row -> FrameLayout/LinearLayout). A write to a state
// it read composes it again on the main looper; views are kept per node between passes.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public class ComposeHostView extends FrameLayout {
    /** The host composing on the main thread, so that the states read know who to compose again. */
    static volatile ComposeHostView composing;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    private ComposableBlock content;
    private Composer composer;
    private UiNode root;
    private CoroutineScope scope;
    private boolean settingText;
    private final AtomicBoolean pending = new AtomicBoolean();

    public ComposeHostView(Context context) {
        super(context);
        // The window is laid out edge to edge: the content keeps clear of the system bars.
        setFitsSystemWindows(true);
    }

    /**
     * The parent is ignored: the composition here has no parent context, while ComposeView
     * composes under the one it is given.
     */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(ComposableBlock content) {
        this.content = content;
        if (isAttachedToWindow()) recompose();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        recompose();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (composer != null) {
            composer.dispose();
            CoroutineScopeKt.cancel(scope, null);
            composer = null;
        }
        super.onDetachedFromWindow();
    }

    /** Composes again on the main looper; writes made before it runs are coalesced. */
    void invalidateComposition() {
        // Compose's recomposer waits for the next display frame instead of the next main-looper
        // turn.
        if (!pending.compareAndSet(false, true)) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            pending.set(false);
            if (isAttachedToWindow()) recompose();
        });
    }

    private void recompose() {
        if (content == null) return;
        if (composer == null) {
            root = new UiNode("layout");
            root.policy = new BoxMeasurePolicy(Alignments.BOX_DEFAULT);
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
            composer = new Composer(getContext(), scope, root);
        }
        composing = this;
        try {
            composer.compose(content);
        } finally {
            composing = null;
        }
        View view = render(root, false);
        if (getChildCount() != 1 || getChildAt(0) != view) {
            removeAllViews();
            detach(view);
            addView(view, new LayoutParams(MATCH, MATCH));
        }
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static int argb(Object color, int fallback) {
        long c = color == null ? 0L : (Long) color;
        return c == 0L ? fallback : (int) (c >>> 32);
    }

    private static void detach(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    private View render(UiNode n, boolean selectable) {
        Context ctx = getContext();
        ViewGroup children = null;
        switch (n.kind) {
            case "text": {
                TextView t = n.view instanceof TextView ? (TextView) n.view : new TextView(ctx);
                TextStyle s = (TextStyle) n.props.get("style");
                t.setText((String) n.props.get("text"));
                t.setTextColor(argb(n.props.get("color"), Color.DKGRAY));
                t.setTextSize(s.fontSize);
                t.setTypeface(s.fontFamily != null ? s.fontFamily.typeface : null, s.bold ? Typeface.BOLD : Typeface.NORMAL);
                int maxLines = (Integer) n.props.get("maxLines");
                // A maxLines of zero or less means no limit here, whereas Compose's Text rejects
                // any value below one with an exception.
                t.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
                t.setEllipsize(Boolean.TRUE.equals(n.props.get("ellipsize")) ? TextUtils.TruncateAt.END : null);
                if (selectable) t.setTextIsSelectable(true);
                n.view = t;
                break;
            }
            case "icon": {
                Bitmap bitmap = (Bitmap) n.props.get("bitmap");
                String description = (String) n.props.get("description");
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(dp(6));
                // A named icon keeps its name's colour and shows its tint as the outline; a plain image is its colour.
                int tint = argb(n.props.get("color"), 0);
                shape.setColor(n.props.get("name") == null ? tint : Color.HSVToColor(new float[] {(String.valueOf(n.props.get("name")).hashCode() & 0xFFFF) % 360, 0.6f, 0.6f}));
                if (n.props.get("name") != null && tint != 0) shape.setStroke(dp(2), tint);
                shape.setSize(dp(24), dp(24));
                if (bitmap == null && description == null) {
                    // An icon button with no description shows the first word of its icon's name.
                    TextView word = n.view instanceof TextView ? (TextView) n.view : new TextView(ctx);
                    String name = String.valueOf(n.props.get("name"));
                    word.setText(name.substring(name.lastIndexOf('.') + 1).split("(?=[A-Z])")[0]);
                    word.setTextColor(Color.WHITE);
                    word.setTextSize(11f);
                    word.setGravity(Gravity.CENTER);
                    word.setMinWidth(dp(24));
                    word.setBackground(shape);
                    n.view = word;
                    break;
                }
                ImageView i = n.view instanceof ImageView ? (ImageView) n.view : new ImageView(ctx);
                if (bitmap != null) i.setImageBitmap(bitmap);
                else i.setImageDrawable(shape);
                i.setContentDescription(description);
                n.view = i;
                break;
            }
            case "field": {
                EditText e;
                if (n.view instanceof EditText) {
                    e = (EditText) n.view;
                } else {
                    EditText field = new EditText(ctx);
                    field.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            Object onChange = field.getTag();
                            if (!settingText && onChange != null) ((Function1) onChange).invoke(s.toString());
                        }
                    });
                    e = field;
                }
                e.setTag(n.props.get("onChange"));
                TextStyle s = (TextStyle) n.props.get("style");
                if (s != null && s.fontFamily != null) e.setTypeface(s.fontFamily.typeface);
                e.setHint((CharSequence) n.props.get("hint"));
                // setSingleLine sets the text again: neither it nor the state's text is reported as typed.
                settingText = true;
                e.setSingleLine(Boolean.TRUE.equals(n.props.get("singleLine")));
                String text = (String) n.props.get("text");
                if (!text.equals(e.getText().toString())) {
                    e.setText(text);
                    e.setSelection(text.length());
                }
                settingText = false;
                n.view = e;
                break;
            }
            case "progress":
                n.view = n.view instanceof ProgressBar ? n.view : new ProgressBar(ctx);
                break;
            case "spacer":
                n.view = n.view != null ? n.view : new View(ctx);
                break;
            case "list": {
                if (!(n.view instanceof ScrollView)) {
                    ScrollView scroll = new ScrollView(ctx);
                    LinearLayout inner = new LinearLayout(ctx);
                    inner.setOrientation(LinearLayout.VERTICAL);
                    scroll.addView(inner, new FrameLayout.LayoutParams(MATCH, WRAP));
                    n.view = scroll;
                }
                children = (ViewGroup) ((ScrollView) n.view).getChildAt(0);
                break;
            }
            default: {
                Object policy = n.policy;
                if (policy instanceof BoxMeasurePolicy) {
                    n.view = n.view instanceof FrameLayout && !(n.view instanceof ScrollView) ? n.view : new FrameLayout(ctx);
                } else {
                    int orientation = policy instanceof RowMeasurePolicy ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL;
                    LinearLayout l = n.view instanceof LinearLayout && ((LinearLayout) n.view).getOrientation() == orientation
                            ? (LinearLayout) n.view : new LinearLayout(ctx);
                    l.setOrientation(orientation);
                    if (policy instanceof RowMeasurePolicy) l.setGravity(((RowMeasurePolicy) policy).gravity);
                    if (policy instanceof ColumnMeasurePolicy) l.setGravity(((ColumnMeasurePolicy) policy).gravity);
                    n.view = l;
                }
                children = (ViewGroup) n.view;
                selectable |= n.kind.equals("selection");
            }
        }
        applyModifier(n);
        if (children != null) renderChildren(n, children, selectable);
        return n.view;
    }

    private void applyModifier(UiNode n) {
        View v = n.view;
        v.setPadding(0, 0, 0, 0);
        v.setOnClickListener(null);
        v.setOnLongClickListener(null);
        v.setClickable(false);
        v.setLongClickable(false);
        for (Object e : n.modifier.elements()) {
            if (e instanceof Modifier.Padding) {
                Modifier.Padding p = (Modifier.Padding) e;
                v.setPadding(v.getPaddingLeft() + dp(p.start), v.getPaddingTop() + dp(p.top),
                        v.getPaddingRight() + dp(p.end), v.getPaddingBottom() + dp(p.bottom));
            } else if (e instanceof Modifier.Click) {
                Modifier.Click c = (Modifier.Click) e;
                if (c.onClick != null) v.setOnClickListener(view -> c.onClick.invoke());
                if (c.onLongClick != null) v.setOnLongClickListener(view -> {
                    c.onLongClick.invoke();
                    return true;
                });
            } else if (e instanceof Modifier.Background) {
                // The background gets 8dp rounded corners here, while Compose's background
                // modifier defaults to a rectangular shape.
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(8));
                background.setColor(argb(((Modifier.Background) e).color, Color.LTGRAY));
                v.setBackground(background);
            }
        }
    }

    private void renderChildren(UiNode n, ViewGroup group, boolean selectable) {
        boolean same = group.getChildCount() == n.children.size();
        for (int i = 0; i < n.children.size(); i++) {
            View child = render(n.children.get(i), selectable);
            same &= group.getChildAt(i) == child;
        }
        if (!same) {
            group.removeAllViews();
            for (UiNode child : n.children) {
                detach(child.view);
                group.addView(child.view);
            }
        }
        float spacing = n.policy instanceof RowMeasurePolicy ? ((RowMeasurePolicy) n.policy).spacing
                : n.policy instanceof ColumnMeasurePolicy ? ((ColumnMeasurePolicy) n.policy).spacing : 0f;
        boolean horizontal = group instanceof LinearLayout && ((LinearLayout) group).getOrientation() == LinearLayout.HORIZONTAL;
        for (int i = 0; i < n.children.size(); i++) {
            UiNode child = n.children.get(i);
            // As in Compose, a spacer's side that no modifier sets is 0.
            int width = child.kind.equals("spacer") ? 0 : WRAP;
            int height = child.kind.equals("spacer") ? 0 : WRAP;
            float weight = 0f;
            for (Object e : child.modifier.elements()) {
                if (e instanceof Modifier.Size) {
                    Modifier.Size s = (Modifier.Size) e;
                    if (!Float.isNaN(s.width)) width = s.width == Modifier.Size.FILL ? MATCH : dp(s.width);
                    if (!Float.isNaN(s.height)) height = s.height == Modifier.Size.FILL ? MATCH : dp(s.height);
                } else if (e instanceof ItemStyle) {
                    weight = ((ItemStyle) e).weight;
                }
            }
            if (child.kind.equals("icon") && width == WRAP) {
                width = child.view instanceof TextView ? WRAP : dp(24);
                height = dp(24);
            }
            ViewGroup.LayoutParams params;
            if (group instanceof LinearLayout) {
                // In a column a weighted child keeps its wrapped height and only shares the
                // leftover space by weight, whereas Compose sizes a weighted column child from its
                // weight alone.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(weight > 0 && horizontal ? 0 : width, height, weight);
                if (i > 0 && horizontal) lp.setMarginStart(dp(spacing));
                if (i > 0 && !horizontal) lp.topMargin = dp(spacing);
                params = lp;
            } else {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
                lp.gravity = n.policy instanceof BoxMeasurePolicy ? ((BoxMeasurePolicy) n.policy).gravity : -1;
                params = lp;
            }
            child.view.setLayoutParams(params);
        }
    }
}
