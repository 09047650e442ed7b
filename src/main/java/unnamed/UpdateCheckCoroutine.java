/*
 * A suspend lambda whose switchId picks one of six jobs: collecting disc footprints from a
 * provider snapshot, loading the app session (ids 1 and 2 both do this), starting the background
 * scheduler, or fetching the latest release. The last two ids both fetch and differ only in their
 * log text. invoke builds a fresh instance through create with the same id and runs invokeSuspend
 * on it with the unit value, so each call starts from a new object.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import java.util.ArrayList;

public final class UpdateCheckCoroutine
extends SuspendLambdaBase
implements SuspendFunction2 {
    /**
     * Selects the job in create, invoke and invokeSuspend. Any value outside 0 to 4 behaves as 5.
     */
    public final int switchId;

    public UpdateCheckCoroutine(int arity, Continuation2 continuation2, int switchId) {
        super(arity, continuation2);
        this.switchId = switchId;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation2) {
        switch (this.switchId) {
            case 0:
                // Each case builds a copy with arity 2 and the same id; the scope argument is not
                // used.
                return new UpdateCheckCoroutine(2, continuation2, 0);
            case 1:
                return new UpdateCheckCoroutine(2, continuation2, 1);
            case 2:
                return new UpdateCheckCoroutine(2, continuation2, 2);
            case 3:
                return new UpdateCheckCoroutine(2, continuation2, 3);
            case 4:
                return new UpdateCheckCoroutine(2, continuation2, 4);
            default:
                return new UpdateCheckCoroutine(2, continuation2, 5);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UnitValue unit = UnitValue.INSTANCE;
        CoroutineScope2 scope = (CoroutineScope2)object;
        Continuation2 continuation2 = (Continuation2)object2;
        switch (this.switchId) {
            case 0:
                return ((UpdateCheckCoroutine)this.create(scope, continuation2)).invokeSuspend(unit);
            case 1:
                return ((UpdateCheckCoroutine)this.create(scope, continuation2)).invokeSuspend(unit);
            case 2:
                return ((UpdateCheckCoroutine)this.create(scope, continuation2)).invokeSuspend(unit);
            case 3: {
                ((UpdateCheckCoroutine)this.create(scope, continuation2)).invokeSuspend(unit);
                // The scheduler job's own result is dropped, and unit is returned instead.
                return unit;
            }
            case 4:
                return ((UpdateCheckCoroutine)this.create(scope, continuation2)).invokeSuspend(unit);
            default:
                return ((UpdateCheckCoroutine)this.create(scope, continuation2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value = null;
        switch (this.switchId) {
            case 0: {
                // Each case first passes the resume value to ResultChecks.throwOnFailure before
                // doing any work.
                ResultChecks.throwOnFailure(result);
                // The fallback provider is used when LegacyGate.disabled is set or the device runs
                // an API level below 30; otherwise the primary provider is used.
                ProviderSnapshot snapshot = (LegacyGate.disabled || Build.VERSION.SDK_INT < 30 ? FallbackProvider.INSTANCE : PrimaryProvider.INSTANCE).resolve();
                // A null snapshot yields the shared empty list. A snapshot whose entries all
                // return null footprints yields a new empty ArrayList.
                if (snapshot != null) {
                    ArrayList list = new ArrayList<>();
                    value = list;
                    for (ServiceEntry entry : (Iterable<ServiceEntry>) snapshot.services.values()) {
                        IconDiscFootprint iconDiscFootprint = entry.handle.footprint();
                        if (iconDiscFootprint != null) {
                            list.add(iconDiscFootprint);
                        }
                    }
                }
                return value == null ? EmptyListHolder.INSTANCE : value;
            }
            case 1: {
                ResultChecks.throwOnFailure(result);
                // Ids 1 and 2 run the same session load and return its result.
                return AppConfig.getSession().load();
            }
            case 2: {
                ResultChecks.throwOnFailure(result);
                return AppConfig.getSession().load();
            }
            case 3: {
                ResultChecks.throwOnFailure(result);
                BackgroundScheduler.start();
                return UnitValue.INSTANCE;
            }
            case 4:
                ResultChecks.throwOnFailure(result);
                // Any Exception from the fetch is logged at debug level under the UpdateChecker
                // tag, and the job returns null, so a null result means the check failed.
                // Throwables that are not Exceptions still propagate.
                try {
                    value = UpdateChecker.fetchLatestRelease();
                } catch (Exception e) {
                    Log.d("UpdateChecker", "manual update check failed: " + e.getMessage());
                }
                return value;
            default:
                ResultChecks.throwOnFailure(result);
                try {
                    value = UpdateChecker.fetchLatestRelease();
                } catch (Exception e) {
                    Log.d("UpdateChecker", "update check failed: " + e.getMessage());
                }
                return value;
        }
    }
}
