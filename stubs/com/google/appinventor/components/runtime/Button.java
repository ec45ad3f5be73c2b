// Stand-in for App Inventor's Button: an Android button in its form's layout that fires Click.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public class Button implements Component
{
  private final Form form;
  private final android.widget.Button view;

  public Button(Form container)
  {
    form = container;
    view = new android.widget.Button(container);
    view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
    container.layout.addView(view);
  }

  public Form getDispatchDelegate()
  {
    return form;
  }

  public android.widget.Button getView()
  {
    return view;
  }

  public void Text(String text)
  {
    view.setText(text);
  }

  public void Enabled(boolean enabled)
  {
    view.setEnabled(enabled);
  }

  public void FontSize(float size)
  {
    view.setTextSize(size);
  }

  /** -1 is automatic, -2 fills the parent. */
  public void Width(int width)
  {
    // Here any width other than -2, pixel sizes included, wraps its content, whereas App Inventor
    // sizes positive widths in pixels.
    view.setLayoutParams(new LinearLayout.LayoutParams(width == -2 ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  public void BackgroundColor(int argb)
  {
    view.setBackgroundColor(argb);
  }

  public void TextColor(int argb)
  {
    view.setTextColor(argb);
  }
}
