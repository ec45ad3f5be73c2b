// Stand-in for App Inventor's Component: whatever fires events, through the form it belongs to.
package com.google.appinventor.components.runtime;

public interface Component
{
  Form getDispatchDelegate();
}
