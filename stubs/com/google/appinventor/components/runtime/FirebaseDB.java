// Stand-in for App Inventor's FirebaseDB: the Firebase server can't be had, so the values live in
// one map in this process, shared by every FirebaseDB, under URL, buckets and tag.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class FirebaseDB implements Component
{
  private static final Map<String, Object> values = new HashMap<>();
  /** Every FirebaseDB, each told of a change in its bucket as Firebase tells its listeners. */
  private static final Set<FirebaseDB> listeners = Collections.newSetFromMap(new WeakHashMap<>());
  private final Form form;
  private String url = "", developerBucket = "", projectBucket = "";

  public FirebaseDB(Form container)
  {
    form = container;
    listeners.add(this);
  }

  public Form getDispatchDelegate()
  {
    return form;
  }

  public void FirebaseURL(String url)
  {
    this.url = url;
  }

  public void DeveloperBucket(String bucket)
  {
    developerBucket = bucket;
  }

  public void ProjectBucket(String bucket)
  {
    projectBucket = bucket;
  }

  private String bucket()
  {
    return url + "/" + developerBucket + projectBucket + "/";
  }

  public void GetValue(String tag, Object valueIfTagNotThere)
  {
    // GotValue fires before GetValue returns, whereas App Inventor's FirebaseDB answers
    // asynchronously once the server replies.
    EventDispatcher.dispatchEvent(this, "GotValue", tag, values.getOrDefault(bucket() + tag, valueIfTagNotThere));
  }

  public void StoreValue(String tag, Object value)
  {
    values.put(bucket() + tag, value);
    // DataChanged reaches every FirebaseDB on the bucket before StoreValue returns; App Inventor's
    // fires it asynchronously.
    for (FirebaseDB db : new ArrayList<>(listeners))
      if (db.bucket().equals(bucket()))
        EventDispatcher.dispatchEvent(db, "DataChanged", tag, value);
  }
}
