/*
 * Function object whose c(value) converts its argument according to mode. Label lists are
 * formatted, tag names and display labels are resolved to text with the context, and recognition
 * kinds are mapped to a shared engine session. Sessions live in static maps per engine, each
 * guarded by its cache object, so a successfully loaded engine is reused by later calls with the
 * same key.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

// The mode selects which transformation is applied to the argument.
public final class WordLookupFunction implements gy0 {
   public final int mode;
   public final Context context;

   public WordLookupFunction(Context context, int mode) {
      super();
      this.mode = mode;
      this.context = context;
   }

   @Override
   public final Object c(Object value) {
      switch (this.mode) {
         case 0: {
            List<String> pos = (List)value;
            return PartOfSpeechLabels.formatPartsOfSpeech(this.context, pos);
         }
         case 1: {
            List<String> labels = (List)value;
            return MiscLabelFormatter.formatMiscLabels(this.context, labels);
         }
         case 2: {
            TagEntry tag = (TagEntry)value;
            String name = tag.name;
            if (name == null) {
               // When name is absent, nameRes is used as a string resource id and must then be
               // non-null.
               Integer labelId = tag.nameRes;
               name = this.context.getString(labelId.intValue());
            }

            return name;
         }
         case 3: {
            String term = (String)value;
            return new DisplayLabel(term).resolve(this.context);
         }
         case 4: {
            String reading = (String)value;
            // Modes 3 and 4 resolve their string in the same way, through DisplayLabel.
            return new DisplayLabel(reading).resolve(this.context);
         }
         default: {
            Collapsible kind = (Collapsible)value;
            ClosableSession session = null;
            if (kind instanceof MeikiPack) {
               // Engine sessions are cached and reused per model.
               synchronized (MeikiEngineCache.INSTANCE) {
                  HashMap sessions = MeikiEngineCache.sessions;
                  ClosableSession cached = (ClosableSession)sessions.get("meiki-ja");
                  if (cached != null) {
                     session = cached;
                  } else {
                     // The load runs while the cache lock is held, so concurrent callers wait
                     // instead of loading twice. A null engine is not cached, so this call returns
                     // null and the next call tries again.
                     MeikiEngine engine = MeikiEngineCache.load(this.context);
                     if (engine != null) {
                        session = new EngineSession(new EngineRecognizer(engine), new EngineReleaser(engine));
                        sessions.put("meiki-ja", session);
                     }
                  }
               }
            } else if (kind instanceof Paddle) {
               PaddleEngineCache cache = PaddleEngineCache.INSTANCE;
               Paddle paddle = (Paddle)kind;
               String language = paddle.recPackKey;
               boolean mobile = paddle.fast;
               synchronized (cache) {
                  // Paddle sessions are keyed by recPackKey and the fast flag together, so each
                  // language and speed variant gets its own engine.
                  PaddleModelKey key = new PaddleModelKey(language, mobile);
                  HashMap sessions = PaddleEngineCache.sessions;
                  ClosableSession cached = (ClosableSession)sessions.get(key);
                  if (cached != null) {
                     session = cached;
                  } else {
                     PaddleEngine engine = PaddleEngineCache.load(this.context, key);
                     if (engine != null) {
                        session = new EngineSession(new EngineRecognizer(engine), new EngineReleaser(engine));
                        sessions.put(key, session);
                     }
                  }
               }
            }

            // Any other kind, or a failed load, gives null.
            return session;
         }
      }
   }
}
