package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * An online TTS preset's defaults: first is the endpoint URL, second the request template (header
 * lines, then the body), fifth the voices offered when no model matches, sixth pairs of model id
 * prefix and that model's voices, speedRange the speeds the service accepts, modelList and voiceList its list endpoints. voiceIds holds every
 * voice of the preset.
 */
public final class DependencyBuilder {
    public final String first;
    public final String second;
    public final List fifth;
    public final List sixth;
    public final FloatClosedRange speedRange;
    public final List voiceIds;
    /** Where the service lists its models and its voices, relative to the endpoint URL. */
    public final OnlineTtsListSpec modelList;
    public final OnlineTtsListSpec voiceList;
    /** The model ids of sixth, in order: the models a model check picks first. */
    public final List<String> preferredModelIds;

    public DependencyBuilder(String url, String request, List voices, List modelVoices, FloatClosedRange speedRange,
            OnlineTtsListSpec modelList, OnlineTtsListSpec voiceList) {
        this.modelList = modelList;
        this.voiceList = voiceList;
        this.first = url;
        this.second = request;
        this.fifth = voices;
        this.sixth = modelVoices;
        this.speedRange = speedRange;
        LinkedHashSet ids = new LinkedHashSet(voices);
        for (Object entry : modelVoices) {
            ids.addAll((List) ((Pair2) entry).second);
        }
        this.voiceIds = new ArrayList(ids);
        ArrayList<String> modelIds = new ArrayList<>();
        for (Object entry : modelVoices) {
            modelIds.add((String) ((Pair2) entry).first);
        }
        this.preferredModelIds = modelIds;
    }
}
