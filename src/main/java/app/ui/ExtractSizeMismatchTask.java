/*
 * Runs a coroutine body that adds one size-mismatch line to the extract screen's status. invoke
 * calls create, which binds the same worker and image to the new continuation, and then runs
 * invokeSuspend with Unit.
 */
package app.ui;

import app.devices.SizedImage;
import app.extract.ExtractWorker;
import com.cyrevia.chronos.fragments.ExtractFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExtractSizeMismatchTask extends ud.h_2 implements Function2<Object, Object, Object> {
    public final ExtractWorker fragment;
    public final SizedImage file;

    public ExtractSizeMismatchTask(ExtractWorker fragment, SizedImage file, sd.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.file = file;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ExtractSizeMismatchTask) create(obj, (sd.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final sd.d_2 create(Object obj, sd.d_2 continuation) {
        return new ExtractSizeMismatchTask(this.fragment, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        df.a_2.w0(obj);
        // The image's height forms the file name and its source is the expected value; height 3
        // and source 1024 give "Size mismatch for 3.png. Expected 1024". The worker is then cast
        // to ExtractFragment, so a worker of any other type throws ClassCastException.
        String it = "Size mismatch for " + this.file.height + ".png. Expected " + this.file.source;
        ((ExtractFragment) this.fragment).appendStatus(it);
        return Unit.INSTANCE;
    }
}
