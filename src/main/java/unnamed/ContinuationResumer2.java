package unnamed;

import com.google.mlkit.vision.text.Text;
import com.lorvirix.CaptureService;

import java.util.Set;

public final class ContinuationResumer2 implements Transformer {

    public final int resultKind;
    public final vt continuation;

    public ContinuationResumer2(vt continuation, int resultKind) {
        this.resultKind = resultKind;
        this.continuation = continuation;
    }

    // Resumes the continuation with a value chosen by resultKind.
    @Override
    public final Object transform(Object obj) {
        switch (resultKind) {
            case 0: {
                vt cont = continuation;
                if (cont.s() instanceof CancellationState) {
                    cont.resumeWith(Boolean.FALSE);
                }
                return tp3.a;
            }
            case 1: {
                vt cont = continuation;
                if (cont.s() instanceof CancellationState) {
                    cont.resumeWith(Boolean.FALSE);
                }
                return tp3.a;
            }
            case 2: {
                vt cont = continuation;
                CaptureService caller = CaptureService.instance;
                if (cont.s() instanceof CancellationState) {
                    cont.resumeWith(null);
                }
                return tp3.a;
            }
            case 3: {
                vt cont = continuation;
                Text result = (Text) obj;
                cont.resumeWith(result);
                return tp3.a;
            }
            case 4: {
                vt cont = continuation;
                Void task = (Void) obj;
                tp3 result = tp3.a;
                cont.resumeWith(result);
                return tp3.a;
            }
            case 5: {
                vt cont = continuation;
                Set result = (Set) obj;
                cont.resumeWith(result);
                return tp3.a;
            }
            case 6: {
                vt cont = continuation;
                Throwable caught = (Throwable) obj;
                tp3 result = tp3.a;
                cont.resumeWith(result);
                return tp3.a;
            }
            default: {
                vt cont = continuation;
                String result = (String) obj;
                cont.resumeWith(result);
                return tp3.a;
            }
        }
    }
}
