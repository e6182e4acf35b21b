/*
 * Static facade that turns resource names into integer ids, one method per resource kind, plus a
 * setter for a stored Context. Each method hands its string arguments to Vmp.call1 under a
 * selector specific to that kind and unboxes the returned Integer, so a null result throws
 * NullPointerException and a non-Integer result throws ClassCastException. The static context
 * field starts null, and setContext is the only method that receives a Context.
 */
package org.garlebex.resfix;

import android.content.Context;

import org.garlebex.vmp.Vmp;

public class ResFix {

   /**
    * Static like every method here, so all callers in the process share this one field.
    */
   private static Context context = null;

   public static void setContext(Context context) {
      Vmp.call1(0xfd, new Object[]{context});
   }

   public static int getResourceId(String resName) {
      return (Integer) Vmp.call1(0xf5, new Object[]{resName});
   }

   /**
    * Unlike the single-argument lookups, the resource type is passed in rather than fixed by the
    * method, so this one call can cover any type.
    */
   public static int getResourceId(String resId, String resType) {
      return (Integer) Vmp.call1(0xf6, new Object[]{resId, resType});
   }

   public static int getResourceDrawable(String resName) {
      return (Integer) Vmp.call1(0xf4, new Object[]{resName});
   }

   public static int getResourceLayout(String resName) {
      return (Integer) Vmp.call1(0xf8, new Object[]{resName});
   }

   public static int getResourceMenu(String resName) {
      return (Integer) Vmp.call1(0xf9, new Object[]{resName});
   }

   public static int getResourceColor(String resName) {
      return (Integer) Vmp.call1(0xf2, new Object[]{resName});
   }

   public static int getResourceDimen(String resName) {
      return (Integer) Vmp.call1(0xf3, new Object[]{resName});
   }

   public static int getResourceString(String resName) {
      return (Integer) Vmp.call1(0xfa, new Object[]{resName});
   }

   /**
    * Anim and Animator get separate methods and selectors, matching Android's separate anim and
    * animator resource types.
    */
   public static int getResourceAnim(String resName) {
      return (Integer) Vmp.call1(0xed, new Object[]{resName});
   }

   public static int getResourceXML(String resName) {
      return (Integer) Vmp.call1(0xfc, new Object[]{resName});
   }

   public static int getResourceAttr(String resName) {
      return (Integer) Vmp.call1(0xf0, new Object[]{resName});
   }

   public static int getResourceStyle(String resName) {
      return (Integer) Vmp.call1(0xfb, new Object[]{resName});
   }

   public static int getResourceAnimator(String resName) {
      return (Integer) Vmp.call1(0xee, new Object[]{resName});
   }

   public static int getResourceInteger(String resName) {
      return (Integer) Vmp.call1(0xf7, new Object[]{resName});
   }

   public static int getResourceBool(String resName) {
      return (Integer) Vmp.call1(0xf1, new Object[]{resName});
   }

   public static int getResourceArray(String resName) {
      return (Integer) Vmp.call1(0xef, new Object[]{resName});
   }

   /**
    * Takes the same name-and-type pair as the two-argument getResourceId, but goes through its own
    * selector and still returns an int.
    */
   public static int getDimensionPixelSize(String resId, String resType) {
      return (Integer) Vmp.call1(0xec, new Object[]{resId, resType});
   }
}
