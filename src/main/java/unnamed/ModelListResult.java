package unnamed;

import java.util.List;

/**
 * A service's model or voice list: ModelListSuccess with the list, or SourceWrapper for a service without a list
 * endpoint (with the failure that showed it, if any).
 */
public interface ModelListResult {
    static ModelListSuccess Success(List<OnlineTtsChoice> models) {
        return new ModelListSuccess(models);
    }

    static SourceWrapper NoListEndpoint(HttpException error) {
        return new SourceWrapper(error);
    }
}
