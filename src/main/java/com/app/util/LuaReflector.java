package com.app.util;

import com.beingyi.encrypt.MethodPool;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaObject;
import org.keplerproject.luajava.LuaState;
import org.luaj.vm2.LuaValue;

public class LuaReflector {

   /**
    * Assigns the value at stack position 3 to the public field <code>name</code>
    * of <code>obj</code>. Returns 1 when the field was set, 0 otherwise.
    */
   public static int setField(LuaState L, Object obj, String name)
      throws LuaException
   {
      synchronized(L) {
         if(obj == null)
         {
            return 0;
         }

         Class c = null;
         boolean isStatic=true;

         if(obj instanceof Class)
         {
            c = (Class)obj;
         }
         else
         {
            c = obj.getClass();
            isStatic=false;
         }

         Field field = null;

         try
         {
            field = c.getField(name);

         } catch(NoSuchFieldException e) {
            return 0;
         }

         if (field == null){
            return 0;
         }

         // a Class only exposes its static fields
         if (isStatic && !Modifier.isStatic(field.getModifiers())){
            return 0;
         }

         Class type = field.getType();


         try {
            if (!Modifier.isPublic(field.getModifiers())) {
               field.setAccessible(true);
            }
            // try to get a suitable Java value for the field type
            field.set(obj, toJava(L, type, 3));

            return 1;

         } catch (LuaException e) {
            // the value could not be converted to the field type
            throw new LuaException(MethodPool.YxKXfʼﾞٴיᐧˎˏᵎᵎˏKTHwy() + name +MethodPool.AlYyMᵎˈᐧᐧˋـﹳﹶﹶʽᵢﾞˈﾞﹶʿـˈʽˊsFbSU()+type.getName()+MethodPool.pumTiˋﾞʼـˑﾞᐧʼˑᴵᵎˎʾʾﾞﹳʿᵢʿˑqgREr() + typeNameAt(L, 3) + MethodPool.msEUlـﹶᐧˏـᴵʿﹳˎᵎﹳʽיٴRDXhr());
         } catch (Exception e) {
            throw new LuaException(e);
         }            
      }
   }

   /**
    * Passes the value below the top of the stack, wrapped in a table as an
    * interface proxy, to the one-argument setter derived from
    * <code>methodName</code>.
    */
   private static int setInterfaceProxy(LuaState L, Object obj, 
      String methodName, Method methods[], boolean staticmode)
      throws LuaException
   {
      synchronized(L) {

         // build the setter name from the member name
         String setterName = MethodPool.xWBxTⁱיᵔˎיᵔʿﹶʿᵢᵎˋᴵʼˏיʻˈᵎˆnjcew()+methodName.substring(2)+MethodPool.gEgZEˊﹶᵢٴˈʽʽˉˈˏʽᵎˋﾞﹶʾʼﾞDgybU();

         for(int i = 0; i < methods.length; i++)
         {
            if(methods[i].getName().equals(setterName))
            {
               if (staticmode){
                  if (!Modifier.isStatic(methods[i].getModifiers())){
                     continue;
                  }
               }

               Class params[] = methods[i].getParameterTypes();
               if(params.length == 1)
               {
                  if(params[0].isInterface())
                  {
                     // create table to hold function implementor
                     L.newTable();
                     // push a copy of the argument to be processed
                     L.pushValue(-2);
                     // store it in the table under the member name
                     L.setField(-2, methodName);
                     // pass a proxy of the table to the setter
                     try 
                     {
                        methods[i].invoke(obj, 
                           L.getLuaObject(-1).createProxy(params[0]));
                        return 1;

                     } catch (Exception e) {
                        throw new LuaException(e);
                     }
                  }
               }
            }
         }
         return 0;
      }
   }

   /**
    * Tries to convert a the respective value from the Lua Stack in
    * a Java value to be an parameter of the method signature<code>param</code>.<br>
    * If the value cannot be converted an exception is thown. <br>
    * 
    */
   public static Object toJava(LuaState L, Class param, int stackpos)throws LuaException
   {
      // Will hold the converted value
      Object objParam = null;

      // indicates if operation succeeded
      boolean assigned = false;

      // if the next parameter is a boolean and method parameter is a boolean wrapper or primitive.
      if(L.isBoolean(stackpos))
      {
         assigned = (param.isPrimitive()? 
             param == Boolean.TYPE : param.isAssignableFrom(Boolean.class));            
         objParam = new Boolean(L.toBoolean(stackpos));
      }

      // if the next parameter is a string and method parameter is a string.
      else if(L.type(stackpos) == LuaValue.TSTRING)
      {
         if(param.isAssignableFrom(String.class))
         {
            objParam = L.toString(stackpos);
            assigned = true;
         }
      }
      // if the next parameter is a function
      else if(L.isFunction(stackpos) )
      {
         if(param.isAssignableFrom(LuaObject.class))
         {
            objParam = L.getLuaObject(stackpos); // get cast lua function
            assigned = true;
         }
      }
      // if the next parameter is a table
      else if(L.isTable(stackpos))
      {
         if(param.isAssignableFrom(LuaObject.class))
         {
            objParam = L.getLuaObject(stackpos);
            assigned = true;
         }
      }
      // could be a number
      else if(L.type(stackpos) == LuaValue.TNUMBER)
      {
         Double d = new Double(L.toNumber(stackpos));
         objParam = LuaState.convertLuaNumber(d, param);
         if (objParam != null)
         {
            assigned = true;
         }
      }
      // could be a java Object
      else 
      {
         if(L.isUserdata(stackpos))
         {
            if(L.isObject(stackpos))
            {
               Object obj = L.getObjectFromUserdata(stackpos); // get cast java object
               assigned = param.isAssignableFrom(obj.getClass());
               if(assigned)
               {
                  objParam = obj;
               }
            }
            else
            {
               // a lua userdata?
               if(param.isAssignableFrom(LuaObject.class))
               {
                  objParam = L.getLuaObject(stackpos); // get cast lua object
                  assigned = true;
               }
            }
         }
         else
         {
            if(L.isNil(stackpos))
            {
               assigned = true;
            }
            else
            {
               // could not get a compatible object
               throw new LuaException(MethodPool.LvHjMᵢˋˑᴵᵔˉˊᵢˏˆᴵʽˈˏˊˉᵔـeHKQt());
            }
         }
      }

      // the corresponding value failed on all tests.
      if(!assigned)
      {
         // invalid value used
         throw new LuaException(MethodPool.xnJGfᵔʽﹳʾـʾᵢᴵʿˏᵎᴵaQekH());
      }

      // value was succesfully converted to a java type
      return objParam;
   }

   /**
    * Returns a name describing the value at <code>stackPos</code>: the class
    * name for Java objects, otherwise a name for its Lua type.
    * @param stackPos int
    * @return String
    */
   public static String typeNameAt(LuaState L, int stackPos)
   {
      if(L.isObject(stackPos))
      {
         return L.getObjectFromUserdata(stackPos).getClass().getName();
      }

      switch(L.type(stackPos))
      {
         case LuaValue.TBOOLEAN:
            return MethodPool.URwkeʼﹳﹳʾˆᵢˏˉᐧˈhJMsy();
         case LuaValue.TLIGHTUSERDATA:
         case LuaValue.TUSERDATA:
            return MethodPool.beozSٴᴵˆˑⁱٴˋᵔˊʾᴵᴵיˏﾞיˏﹳpUQsA();
         case LuaValue.TNUMBER:
            return MethodPool.FoBTqᴵـᵔˈʿʻʽʻcbMvN();
         case LuaValue.TSTRING:
            return MethodPool.vwVBLٴـٴﾞʻˈᵎﹶˆʿʼᴵᵎˑﹳˉˎⁱkGlUH();
         case LuaValue.TTABLE:
            return MethodPool.WvGBAᴵᵎﾞיˆᐧBtcuB();
         case LuaValue.TFUNCTION:
            return MethodPool.RoKxDᴵʿˏʽˆʿˋˎٴʻᐧᵎᴵᵢיٴיˏﾞʻˏᐧkktyE();
         case LuaValue.TTHREAD:
            return MethodPool.evBDUᵎᵢˑﹳˎᵔˑpPRiU();
         default:
            return MethodPool.IjZjFـˑˋˑˎᵔᵢʿLfWmE();
      }
   }

   /**
    * Sets the member <code>methodName</code> of <code>obj</code>: a map entry,
    * an interface proxy, or a value passed to a one-argument setter.
    */
   public static int setMember(LuaState L, Object obj, String methodName)
      throws LuaException 
   {
      synchronized(L) {
         boolean staticmode=true;

         if(obj instanceof Map)
         {
            Map map = (Map)obj;
            map.put(methodName, L.toJavaObject(-1));
            return 1;
         }

         Class objclass = null;

         if(obj instanceof Class)
         {
            objclass = (Class)obj;
         }
         else
         {
            objclass = obj.getClass();
            staticmode=false;
         }

         Method[] methods = objclass.getMethods();

         if(methodName.length() > 2)
         {
            if(methodName.substring(0, 2).equals(MethodPool.malQGˊʿﾞˆـʽᐧᴵʽᴵᴵٴᐧיkahIz()))
            {
               if(L.type(-1) == LuaValue.TFUNCTION)
               {
                  return setInterfaceProxy(L, obj, methodName, methods, staticmode);
               }
            }
         }
         return invokeMethod(L, obj, methodName, methods, staticmode);
      }
   }

   /**
    * Invokes the one-argument setter derived from <code>methodName</code>
    * with the value on top of the stack.
    */
   private static int invokeMethod(LuaState L, Object obj, String methodName, Method methods[], boolean staticmode)
      throws LuaException
   {
      synchronized(L) {
         String setterName = MethodPool.IvjLFיﹶـٴᴵʿᵎⁱٴˈˈˆʻⁱᵔʽZsLks() + methodName;

         StringBuilder ps = new StringBuilder();

         for(int i = 0; i < methods.length; i++)
         {
            if(methods[i].getName().equals(setterName))
            {
               if (staticmode){
                  if (!Modifier.isStatic(methods[i].getModifiers())){
                     continue;
                  }
               }

               Class params[] = methods[i].getParameterTypes();
               if(params.length == 1)
               {
                  Object objParam=null;

                  try
                  {
                     objParam = toJava(L, params[0], -1);

                  } catch (LuaException e)
                  {
                     // remember the rejected parameter type and try the next overload
                     ps.append(params[0]);
                     ps.append(MethodPool.AXjpUᐧˑˆـʻᵔˉⁱʽᵢⁱﹶʻᵎˋˊrNozZ());

                     continue; // continue from for loop.
                  }

                  try 
                  {
                     methods[i].invoke(obj, objParam);
                     return 1;

                  } catch (Exception e) {
                     throw new LuaException(e);
                  }
               }
            }
         }

         if(ps.length() > 0)
         {
            throw new LuaException(MethodPool.KUXSPˈﾞˑˆʻˋﾞיˈﾞᴵʿCELzc() + methodName + MethodPool.GNAvtٴˆˈˊʾˏᵢˎᵔʽʾˎˊˈﹶـᵎˈkvQHE() + ps.toString() + L.typeName(-1));
         }

         return 0;
      }
   }
}
