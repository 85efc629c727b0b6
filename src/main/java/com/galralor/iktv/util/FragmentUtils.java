/*
 * Opens Android framework fragments in a shared container and unwinds them through the back stack.
 * Top-level screens go into the container whose id is resolved by the name
 * "base_fragment_container". Each of those transactions tags the fragment and names its back-stack
 * entry with the class's simple name, so later calls can find it with findFragmentByTag and
 * compare it with the top entry's name. Sub-fragment calls instead swap out a given fragment
 * inside that fragment's own container and name the entry with the fully qualified class name,
 * which is what the pop helpers search for. A request code links the two so that a result can be
 * handed back on pop.
 */
package com.galralor.iktv.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ResourceUtils;

public class FragmentUtils {

    private static final String TAG = FragmentUtils.class.getSimpleName();

    public static void showFragment(Activity activity, Class<? extends Fragment> clz) {
        showFragment(activity, clz, null);
    }

    /**
     * Shows clz unless it is already on top. If a fragment tagged with its simple name exists and
     * the top entry bears that name, nothing happens. If it exists but another entry is on top, it
     * is removed in its own commit and a fresh instance is added above the current stack. With no
     * tagged fragment, or an empty back stack, a new instance is simply added, so an existing
     * fragment with that tag stays beside it. A null bundle creates the fragment without
     * arguments.
     */
    public static void showFragment(Activity activity, Class<? extends Fragment> clz, Bundle bundle) {
        if (clz == null) {
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        Fragment fragment = fm.findFragmentByTag(clz.getSimpleName());
        if (fragment != null) {
            int count = fm.getBackStackEntryCount();
            if (count > 0) {
                String name = fm.getBackStackEntryAt(count - 1).getName();
                if (name == null || !name.equals(clz.getSimpleName())) {
                    fm.beginTransaction().remove(fragment).commit();
                } else {
                    return;
                }
            }
        }
        fragment = bundle != null ? Fragment.instantiate(activity, clz.getName(), bundle)
                : Fragment.instantiate(activity, clz.getName());
        fm.beginTransaction().add(ResourceUtils.getIdByName(activity, "id", "base_fragment_container"),
                fragment, clz.getSimpleName())
                .addToBackStack(clz.getSimpleName())
                .commit();
    }

    /**
     * Always adds a new instance of clz. When the top entry already carries the class's simple
     * name, a pop to that name with flags 0 is queued first; flags 0 keeps the named entry itself,
     * so the new instance is stacked on top of it.
     */
    public static void showFragmentForcedly(Activity activity, Class<? extends Fragment> clz, Bundle bundle) {
        if (clz == null) {
            return;
        }
        Fragment fragment = bundle != null ? Fragment.instantiate(activity, clz.getName(), bundle)
                : Fragment.instantiate(activity, clz.getName());
        FragmentManager manager = activity.getFragmentManager();
        if (manager.findFragmentByTag(clz.getSimpleName()) != null) {
            int count = manager.getBackStackEntryCount();
            if (count > 0) {
                String name = manager.getBackStackEntryAt(count - 1).getName();
                if (name != null && name.equals(clz.getSimpleName())) {
                    LogUtils.warn(TAG, "=========================================== 目标Fragment已在栈顶");
                    manager.popBackStack(clz.getSimpleName(), 0);
                }
            }
        }

        manager.beginTransaction().add(ResourceUtils.getIdByName(activity, "id", "base_fragment_container"),
                fragment, clz.getSimpleName())
                .addToBackStack(clz.getSimpleName())
                .commit();
    }

    public static void showFragmentForcedly1(Activity activity, Class<? extends Fragment> clz, Bundle bundle) {
        if (clz == null) {
            return;
        }
        Fragment fragment = bundle != null ? Fragment.instantiate(activity, clz.getName(), bundle)
                : Fragment.instantiate(activity, clz.getName());
        FragmentManager fm = activity.getFragmentManager();
        if (fm.findFragmentByTag(clz.getSimpleName()) != null) {
            int count = fm.getBackStackEntryCount();
            if (count > 0) {
                String name = fm.getBackStackEntryAt(count - 1).getName();
                if (name != null && name.equals(clz.getSimpleName())) {
                    LogUtils.warn(TAG, "=========================================== 目标Fragment已在栈顶");
                }
            }

            // The immediate inclusive pop removes the entry with that name and every entry above
            // it before returning, so the add below starts from the stack beneath it. It returns
            // false when no entry has that name.
            boolean flag = fm.popBackStackImmediate(clz.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            LogUtils.warn(TAG, "popReuslt: " + flag);

            // Remaining entries are written to the error log only; they do not affect the add.
            count = fm.getBackStackEntryCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
                    LogUtils.error(TAG, "-----------------------------------------------------------------");
                    LogUtils.error(TAG, "Name: " + entry.getName() + " , ID = " + entry.getId());
                    LogUtils.error(TAG, "-----------------------------------------------------------------");
                    LogUtils.error(TAG, "    ");
                }
            }
        }

        fm.beginTransaction().add(ResourceUtils.getIdByName(activity, "id", "base_fragment_container"),
                fragment, clz.getSimpleName())
                .addToBackStack(clz.getSimpleName())
                .commit();
    }

    /**
     * Unlike showFragment, an existing tagged fragment is removed whenever the back stack is
     * non-empty, whatever entry is on top, and a new instance is then always added. The dump lists
     * the same entries as before, since the remove commit adds no back-stack entry.
     */
    public static void showFragment2(Activity activity, Class<? extends Fragment> clz, Bundle bundle) {
        if (clz == null) {
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        Fragment fragment = fm.findFragmentByTag(clz.getSimpleName());
        if (fragment != null) {
            int count = fm.getBackStackEntryCount();
            if (count > 0) {
                String name = fm.getBackStackEntryAt(count - 1).getName();
                if (name != null && name.equals(clz.getSimpleName())) {
                }

                LogUtils.warn(TAG, "=========================================== 目标Fragment已在栈顶");
                fm.beginTransaction().remove(fragment).commit();
                count = fm.getBackStackEntryCount();
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
                        LogUtils.error(TAG, "-----------------------------------------------------------------");
                        LogUtils.error(TAG, "Name: " + entry.getName() + " , ID = " + entry.getId());
                        LogUtils.error(TAG, "-----------------------------------------------------------------");
                        LogUtils.error(TAG, "    ");

                    }
                }
            }
        }
        fragment = bundle != null ? Fragment.instantiate(activity, clz.getName(), bundle)
                : Fragment.instantiate(activity, clz.getName());
        fm.beginTransaction().add(ResourceUtils.getIdByName(activity, "id", "base_fragment_container"),
                fragment, clz.getSimpleName())
                .addToBackStack(clz.getSimpleName())
                .commit();
    }

    public static void showSubFragment(Fragment fragment, Class<? extends Fragment> clz) {
        showSubFragment(fragment, clz, null);
    }

    /**
     * Same rules as showFragment, but it uses the manager that holds mfragment. That fragment is
     * hidden in the same commit that adds the new one, so popping the entry shows it again.
     */
    public static void showSubFragment(Fragment mfragment, Class<? extends Fragment> clz, Bundle bundle) {
        if (clz == null) {
            return;
        }
        FragmentManager fm = mfragment.getFragmentManager();
        Fragment fragment = fm.findFragmentByTag(clz.getSimpleName());
        if (fragment != null) {
            int count = fm.getBackStackEntryCount();
            if (count > 0) {
                String name = fm.getBackStackEntryAt(count - 1).getName();
                if (name == null || !name.equals(clz.getSimpleName())) {
                    fm.beginTransaction().remove(fragment).commit();
                } else {
                    return;
                }
            }
        }

        fragment = bundle != null ? Fragment.instantiate(mfragment.getActivity(), clz.getName(), bundle)
                : Fragment.instantiate(mfragment.getActivity(), clz.getName());
        fm.beginTransaction().hide(mfragment).add(ResourceUtils.getIdByName(mfragment.getActivity(), "id", "base_fragment_container"),
                fragment, clz.getSimpleName())
                .addToBackStack(clz.getSimpleName())
                .commit();
    }

    public static void showSubFragment(Fragment current, Class<? extends Fragment> clz, Bundle bundle, int requestCode) {
        showSubFragment(current, clz.getName(), bundle, requestCode);
    }

    public static void showSubFragment(Fragment current, String name, Bundle bundle) {
        showSubFragment(current, name, bundle, 0);
    }

    /**
     * Detaching current and adding the new fragment into current.getId() swaps them in one
     * back-stack entry named after the class, so popping it reattaches current. With requestCode
     * 0, the default of the three-argument overload, no target is set and no result comes back.
     * Example: showSubFragment(list, Detail.class, args, 5) makes list the target with code 5.
     * Then popBackSubFragment(detail, resultCode, extras) calls list.onActivityResult(5,
     * resultCode, data).
     */
    public static void showSubFragment(Fragment current, String name, Bundle bundle, int requestCode) {
        Fragment fragment = Fragment.instantiate(current.getActivity(), name, bundle);
        if (requestCode > 0) {
            fragment.setTargetFragment(current, requestCode);
        }
        current.getFragmentManager().beginTransaction()
                .detach(current)
                .add(current.getId(), fragment)
                .addToBackStack(name)
                .commit();
    }

    /**
     * Pops asynchronously through the entry named with clz's fully qualified name, matching
     * showSubFragment's naming. It does not match entries from showFragment, which use simple
     * names.
     */
    public static void popBackSubFragment(FragmentManager manager, Class<? extends Fragment> clz) {
        manager.popBackStack(clz.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    public static boolean popBackSubFragment(Fragment current) {
        return popBackSubFragment(current, 0, null);
    }

    /**
     * Returns false and delivers nothing when no entry is named after current's class. Only after
     * a successful pop, and only with a target and a positive request code, does the target get
     * onActivityResult with an Intent holding the bundle's extras, or an empty Intent for a null
     * bundle.
     */
    public static boolean popBackSubFragment(Fragment current, int resultCode, Bundle bundle) {
        boolean result = false;
        result = current.getFragmentManager()
                .popBackStackImmediate(current.getClass().getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (result && current.getTargetFragment() != null && current.getTargetRequestCode() > 0) {
            Intent data = new Intent();
            if (bundle != null) {
                data.putExtras(bundle);
            }
            current.getTargetFragment()
                    .onActivityResult(current.getTargetRequestCode(), resultCode, data);
        }
        return result;
    }

    /**
     * Popping inclusively by the id of the bottom entry clears the whole back stack in one queued
     * step; with no entries nothing happens.
     */
    public static void popAllBackStacks(FragmentManager manager) {
        int backStackCount = manager.getBackStackEntryCount();
        if (backStackCount > 0) {
            FragmentManager.BackStackEntry first = manager.getBackStackEntryAt(0);
            manager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

}
