package app.holder;

/**
 * A task on a MultiRoleHolder; the kind selects the action.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 27: {
                // Closes the output edges of a surface-processing holder, if it made any.
                Object outputs = ((MultiRoleHolder) target).third;
                if (outputs != null) {
                    new io.flutter.embedding.android.a_2(outputs, 1).run();
                }
                return;
            }
            default:
                return;
        }
    }
}
