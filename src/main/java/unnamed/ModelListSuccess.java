package unnamed;

import java.util.List;

public final class ModelListSuccess implements ModelListResult {
    public final List<OnlineTtsChoice> models;

    public ModelListSuccess(List<OnlineTtsChoice> models) {
        this.models = models;
    }
}
