// Stands in for the MNN runtime's module API (native, not loadable here): forward gives an
// all-zero first output and hands the other inputs back unchanged (a recurrent state stays as it
// was).
package com.lorvirix.mnn;

import java.util.ArrayList;
import java.util.List;

public final class MnnModule {
    public final String path;
    public boolean closed;

    public MnnModule(String path) {
        this.path = path;
    }

    public final List<MnnInterpreter.NamedTensor> forward(List<MnnInterpreter.NamedTensor> inputs) {
        ArrayList<MnnInterpreter.NamedTensor> outputs = new ArrayList<>();
        outputs.add(new MnnInterpreter.NamedTensor("output", new int[]{1, 1}, new MnnInterpreter.TensorData.Floats(new float[1])));
        for (int i = 1; i < inputs.size(); i++) {
            outputs.add(inputs.get(i));
        }
        return outputs;
    }

    public final void close() {
        this.closed = true;
    }
}
