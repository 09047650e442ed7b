/*
 * Copies six stores out of an HttpRequest, casting each field to its store type, so one object
 * carries the account, dictionary, history, lesson, review and profile stores.
 */
package unnamed;

public final class ServiceBundle {
   public final AccountStore accountStore;
   public final DictionaryStore dictionaryStore;
   public final HistoryStore historyStore;
   public final LessonStore lessonStore;
   public final ReviewStore reviewStore;
   public final ProfileStore profileStore;

   /**
    * If a field holds some other type, construction throws ClassCastException; null fields are
    * copied as null.
    */
   public ServiceBundle(HttpRequest builder) {
      this.accountStore = (AccountStore) builder.accountStore;
      this.dictionaryStore = (DictionaryStore) builder.dictionaryStore;
      this.historyStore = (HistoryStore) builder.historyStore;
      this.lessonStore = (LessonStore) builder.lessonStore;
      this.reviewStore = (ReviewStore) builder.reviewStore;
      this.profileStore = (ProfileStore) builder.profileStore;
   }
}
