/*
 * Groups named int values in public static fields. The fields are not final, so any code can
 * reassign them at run time, and every later reader sees the new value. The class is abstract and
 * cannot be instantiated, so it is used only through its static fields.
 */
package app.response;

public abstract class ResourceIds {
   /**
    * Each field holds a different literal, so no two names here share a value.
    */
   public static int breakId = 2131624024;
   public static int caseId = 2131624015;
   public static int catchId = 2131624025;
   public static int classId = 2131624026;
   public static int constId = 2131624027;
   public static int defaultId = 2131624049;
   public static int doId = 2131623966;
   public static int elseId = 2131624016;
   public static int extendsId = 2131624050;
   public static int finalId = 2131624028;
   public static int finallyId = 2131624052;
   public static int forId = 2131624010;
   public static int gotoId = 2131624017;
   public static int ifId = 2131623969;
   public static int importId = 2131624038;
   public static int inId = 2131623993;
   public static int keyofId = 2131624009;
   public static int nativeId = 2131624039;
   public static int newId = 2131624012;
   public static int publicId = 2131624040;
   public static int returnId = 2131624041;
   public static int staticId = 2131624043;
   public static int superId = 2131624029;
   public static int switchId = 2131624044;
   public static int thisId = 2131624020;
   public static int throwId = 2131624036;
   public static int throwsId = 2131624048;
   public static int tryId = 2131624014;
   public static int typeId = 2131623980;
   public static int typeofId = 2131623992;
   public static int whileId = 2131624037;
}
