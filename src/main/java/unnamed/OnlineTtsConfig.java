/*
 * Holds one online text-to-speech setting: a preset, optional url and request overrides, a model
 * choice, instructions and manually added voices. When url or request is null, getUrl and
 * getRequest fall back to the preset's defaults. getVoices merges the preset's voices for the
 * model with the manual ones. getAuthority parses the effective url, and getHost and getCacheKey
 * build on it. normalized drops values that equal the defaults and cleans the voice list. The
 * constructor that takes seen fills in defaults for properties missing from serialized input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class OnlineTtsConfig {
  public static final SerializerCompanion3 Companion = new SerializerCompanion3();

  /** The config's serializer, as Kotlin callers read it. */
  @SuppressWarnings("unchecked")
  public static kotlinx.serialization.KSerializer<OnlineTtsConfig> serializer() {
    return (kotlinx.serialization.KSerializer<OnlineTtsConfig>) Companion.serializer();
  }
  /**
   * One slot per property, in declaration order. Only preset (slot 0) and manualVoices (slot 5)
   * have lazily built serializers; the other slots are null.
   */
  public static final LazyValue[] CHILD_SERIALIZERS;
  public final SerializerRegistry preset;
  public final String url;
  public final String request;
  public final OnlineTtsChoice model;
  public final String instructions;
  public final List manualVoices;

  static {
    IndexedProvider presetSerializer = new IndexedProvider(17);
    LazyMode mode = LazyMode.PUBLICATION;
    CHILD_SERIALIZERS = new LazyValue[]{LazyFactory.create(mode, presetSerializer), null, null, null, null,
        LazyFactory.create(mode, new IndexedProvider(18))};
  }

  public OnlineTtsConfig(SerializerRegistry preset, String url, String request, OnlineTtsChoice model, String instructions, List manualVoices) {
    this.preset = preset;
    this.url = url;
    this.request = request;
    this.model = model;
    this.instructions = instructions;
    this.manualVoices = manualVoices;
  }

  public final String getAuthority() {
    // Takes the part after "://" when it is present, otherwise the whole trimmed url, then cuts it
    // at the first '/', then '?', then '#'. This leaves any user info and port in place.
    String trimmed = StringUtils.trim(this.getUrl()).toString();
    return StringUtils.substringBefore('#', StringUtils.substringBefore('?', StringUtils.substringBefore('/', kotlin.text.StringsKt.substringAfter(trimmed, "://", trimmed))));
  }

  public final String getRequest() {
    String request = this.request;
    if (request == null) {
      // A null request means the preset's default, which is the second value of its defaults.
      return (String) this.preset.getDefaults().second;
    }

    return request;
  }

  public final String getUrl() {
    String url = this.url;
    if (url == null) {
      return (String) this.preset.getDefaults().first;
    }

    return url;
  }

  public final List getVoices() {
    DependencyBuilder defaults = this.preset.getDefaults();
    Object match = null;
    OnlineTtsChoice model = this.model;
    String modelId;
    if (model != null) {
      modelId = model.id;
    } else {
      modelId = null;
    }

    // Each entry in the defaults' sixth list is a pair of a model-id prefix and its voices.
    Iterator iterator = ((List) defaults.sixth).iterator();

    // The first entry whose key prefixes the model id supplies the voices.
    while (iterator.hasNext()) {
      Object entry = iterator.next();
      String key = (String) ((Pair2) entry).first;
      // With no model, no entry matches, so the default voices in the fifth list are used.
      if (modelId != null && DefaultImpls.startsWith(modelId, key, false)) {
        match = entry;
        break;
      }
    }

    Pair2 pair = (Pair2) match;
    List voices;
    // A matched entry whose voice list is null also falls back to the fifth list.
    if (pair == null || (voices = (List) pair.second) == null) {
      voices = (List) defaults.fifth;
    }

    // Manual voices are appended after the preset voices, and duplicates are removed.
    return CollectionUtils.toList(CollectionUtils.distinct(CollectionUtils.concat(voices, this.manualVoices)));
  }

  public final String getHost() {
    String authority = this.getAuthority();
    // Drops the user info up to the last '@'. For example, "u@h:8" becomes "h:8" and then "h".
    String hostPort = StringUtils.substringAfterLast(authority, '@', authority);
    // A bracketed IPv6 literal keeps its brackets and loses only the port, so "[::1]:8" becomes
    // "[::1]".
    if (DefaultImpls.startsWith(hostPort, "[", false)) {
      return StringUtils.substringBefore(']', hostPort).concat("]");
    } else {
      return StringUtils.substringBefore(':', hostPort);
    }
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof OnlineTtsConfig) {
        OnlineTtsConfig config = (OnlineTtsConfig) other;
        // preset is compared by identity, and every other field by value, which matches the fields
        // hashed in hashCode.
        if (this.preset == config.preset && Equality.areEqual(this.url, config.url) && Equality.areEqual(this.request, config.request) && Equality.areEqual(this.model, config.model) && Equality.areEqual(this.instructions, config.instructions) && Equality.areEqual(this.manualVoices, config.manualVoices)) {
          return true;
        }

        return false;
      }

      return false;
    } else {
      return true;
    }
  }

  /** The service this config talks to: getCacheKey. */
  public final String identity() {
    return this.getCacheKey();
  }

  public final String getCacheKey() {
    String presetName = this.preset.name();
    // Locale.ROOT keeps the lowercasing independent of the device locale, so equal authorities
    // always give the same key, such as "OPENAI|h:8".
    String authority = this.getAuthority().toLowerCase(Locale.ROOT);
    StringBuilder builder = new StringBuilder();
    builder.append(presetName);
    builder.append('|');
    builder.append(authority);
    return builder.toString();
  }

  public final OnlineTtsConfig normalized() {
    SerializerRegistry preset = this.preset;
    DependencyBuilder defaults = preset.getDefaults();
    String url = this.url;
    String trimmedUrl = null;
    if (url != null) {
      trimmedUrl = StringUtils.trim(url).toString();
      // A url equal to the preset default is stored as null, so getUrl still follows the preset.
      if (trimmedUrl.equals((String) defaults.first)) {
        trimmedUrl = null;
      }
    }

    String request = this.request;
    String normalizedRequest = null;
    if (request != null) {
      String normalized = RequestTemplateParser.normalizeNewlines(request);
      // The request is kept only when it differs from the default after both are
      // newline-normalized. Otherwise it becomes null.
      if (normalized != null && !normalized.equals(RequestTemplateParser.normalizeNewlines((String) defaults.second))) {
        normalizedRequest = normalized;
      }
    }

    Iterable voices = this.manualVoices;
    ArrayList trimmedVoices = new ArrayList<>(Iterables.sizeOrDefault(voices, 10));
    for (String voice : (Iterable<String>) voices) {
      trimmedVoices.add(StringUtils.trim(voice).toString());
    }

    ArrayList nonEmptyVoices = new ArrayList<>();
    int size = trimmedVoices.size();
    int index = 0;
    // Voices that are empty after trimming are dropped before duplicates are removed.
    while (index < size) {
      Object voice = trimmedVoices.get(index);
      index++;
      if (((String) voice).length() > 0) {
        nonEmptyVoices.add(voice);
      }
    }

    List uniqueVoices = CollectionUtils.toList(CollectionUtils.distinct(nonEmptyVoices));
    // model and instructions are carried over unchanged.
    return new OnlineTtsConfig(preset, trimmedUrl, normalizedRequest, this.model, this.instructions, uniqueVoices);
  }

  public int hashCode() {
    // Uses the same 31-multiplier chain over the fields that equals compares, with null fields
    // adding 0.
    int result = this.preset.hashCode() * 31;
    String url = this.url;
    result = (result + (url == null ? 0 : url.hashCode())) * 31;
    String request = this.request;
    result = (result + (request == null ? 0 : request.hashCode())) * 31;
    OnlineTtsChoice model = this.model;
    result = ServiceDiscoveryEndpointType.addHash((result + (model != null ? model.hashCode() : 0)) * 31, 31, this.instructions);
    return this.manualVoices.hashCode() + result;
  }

  public String toString() {
    return "OnlineTtsConfig(preset=" + this.preset + ", url=" + this.url + ", request=" + this.request + ", model=" + this.model + ", instructions=" + this.instructions + ", manualVoices=" + this.manualVoices + ')';
  }

  // Each bit of seen marks a property that was present in the serialized input.
  public OnlineTtsConfig(int seen, SerializerRegistry preset, String url, String request, OnlineTtsChoice model, String instructions, List manualVoices) {
    // Bits 1, 2, 4, 8, 16 and 32 match preset, url, request, model, instructions and manualVoices.
    // For example, seen = 3 keeps preset and url and gives the other fields their defaults.
    this.preset = (seen & 1) == 0 ? SerializerRegistry.OPENAI : preset;

    if ((seen & 2) == 0) {
      this.url = null;
    } else {
      this.url = url;
    }

    if ((seen & 4) == 0) {
      this.request = null;
    } else {
      this.request = request;
    }

    if ((seen & 8) == 0) {
      this.model = null;
    } else {
      this.model = model;
    }

    // Missing instructions become an empty string rather than null, and missing voices become the
    // shared empty list.
    if ((seen & 16) == 0) {
      this.instructions = "";
    } else {
      this.instructions = instructions;
    }

    if ((seen & 32) == 0) {
      this.manualVoices = SharedEmptyList.INSTANCE;
    } else {
      this.manualVoices = manualVoices;
    }
  }
}
