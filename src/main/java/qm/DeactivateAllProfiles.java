package qm;

import iu.Unit;
import o5.SQLiteConnection;
import o5.SQLiteStatement;
import wu.Function1;

public final class DeactivateAllProfiles implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("Update profile set active = 0");
        try {
            prepare.step();
            return Unit.INSTANCE;
        } finally {
            prepare.close();
        }
    }
}
