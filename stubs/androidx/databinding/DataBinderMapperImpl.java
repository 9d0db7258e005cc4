// Stands in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler generates
// for each app: the merged mapper that DataBindingUtil (databinding-runtime) creates. It names the
// app's mapper, at.dalvinix.DataBinderMapperImpl, through MergedDataBinderMapper's by-name lookup, so
// that the runtime loads it when the binding classes are in the build. Until that mapper is in the
// build, a layout is bound by the naming the app's mapper follows: a root tagged "layout/<name>_0"
// gets app.databinding.<Name>BindingImpl (the two add-as-contact layouts the names that mapper gives).
package androidx.databinding;

import android.view.View;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("at.dalvinix");
    addMapper(new BindingsByLayoutName());
  }

  static final class BindingsByLayoutName extends DataBinderMapper {
    // the layouts whose binding the app's mapper names otherwise than by the layout's name
    private static final java.util.Map<String, String> NAMED_OTHERWISE = java.util.Map.of(
        "fragment_add_dalvinix_as_contact", "FragmentAddBikersosAsContact",
        "layout_add_dalvinix_as_contact", "LayoutAddBikersosAsContact");

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      return create(component, view, view, layoutId, View.class);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return views.length == 0 ? null : create(component, views[0], views, layoutId, View[].class);
    }

    private static ViewDataBinding create(DataBindingComponent component, View tagged, Object root, int layoutId,
        Class<?> rootType) {
      String name = tagged.getResources().getResourceEntryName(layoutId);
      if (!("layout/" + name + "_0").equals(tagged.getTag())) {
        return null;
      }
      StringBuilder cls = new StringBuilder("app.databinding.");
      if (NAMED_OTHERWISE.containsKey(name)) {
        cls.append(NAMED_OTHERWISE.get(name));
      } else for (String part : name.split("_")) {
        if (!part.isEmpty()) {
          cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
      }
      cls.append("BindingImpl");
      try {
        return (ViewDataBinding) Class.forName(cls.toString())
            .getConstructor(DataBindingComponent.class, rootType)
            .newInstance(component, root);
      } catch (ClassNotFoundException | NoSuchMethodException e) {
        return null;
      } catch (java.lang.reflect.InvocationTargetException e) {
        throw new RuntimeException(e.getCause());
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public int getLayoutId(String tag) {
      return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
      return null;
    }
  }
}
