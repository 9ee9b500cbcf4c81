/*
 * Acts as a Function0 whose work depends on kind. Every kind handled here casts owner to
 * TabsBackgroundActivity, starts its pickMediaLauncher with a new request and returns Unit, so
 * owner must be that activity.
 */
package app.backup;


import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsBackgroundActivity;

import ui.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewBindingFactory implements Function0<Object> {
    public final int kind;
    public final BaseActivity owner;

    public ViewBindingFactory(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // kind 0 (the restore screen's binding) is RestoreBackupBinding.inflate
            default:
                {
                    d.g_2 mySelectedImageUri1 = ((TabsBackgroundActivity) this.owner).pickMediaLauncher;
                    d.k_2 request = new d.k_2();
                    // The request is filled in before it is handed to the launcher.
                    request.a = e.f_2.c_2.a;
                    mySelectedImageUri1.a(request);
                    return Unit.INSTANCE;
                }
        }
    }
}
