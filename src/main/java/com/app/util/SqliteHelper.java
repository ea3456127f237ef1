/*
 * Static helpers around Android SQLite that open, probe, change, query and delete databases. Each
 * SQL statement is built by joining MethodPool strings with text from the caller. Most methods
 * catch failures, print the stack trace and return false or null instead of throwing, so callers
 * must check the result. With relative true, a name refers to the app's private database area;
 * with false, the argument is a full file path.
 */
package com.app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.beingyi.encrypt.MethodPool;

import java.io.File;

public class SqliteHelper {
    public static SQLiteDatabase openDatabase(Context ctx,String dbpath,boolean relative){
        SQLiteDatabase db=null;
        try{        
            if(relative){
                // The Context resolves the name inside the app's own database directory and
                // creates the file if it is absent.
                db=ctx.openOrCreateDatabase(dbpath,Context.MODE_PRIVATE,null);
            }else{
                FileUtils.preparePath(dbpath,false);
                db=SQLiteDatabase.openOrCreateDatabase(dbpath,null);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // Null if opening threw.
        return db;
    }

    public static boolean execSql(SQLiteDatabase db,String sql){
        try{
            // The caller's SQL is appended after a fixed prefix. Only SQLException becomes false;
            // other runtime exceptions, such as a null db, still propagate.
            db.execSQL(MethodPool.WRkPLʽٴˆˑʽʿיـיˆʼﾞʻיˋᴵʿﹶʿᐧIBUZq()+sql);
            return true;
        }catch(SQLException e){
            e.printStackTrace();
            return false;    
        }
    }

    public static boolean execSql(SQLiteDatabase db,String sql,String args){
        try{
            // args is inserted as plain text between the fixed pieces of the statement.
            db.execSQL(MethodPool.SFUspᵔˉˏʻᵎᵢᵢﹶzodtW()+sql+MethodPool.XJDwLﹳˉˆʼʼᐧᐧˎיʻʼᵢⁱᴵLFuDq()+args+MethodPool.KhyauˏⁱⁱˈˋـⁱᵔᴵˉᵎʾﹳﹳﹶʾZFOib());
            return true;
        }catch(SQLException e){
            e.printStackTrace();
            return false;    
        }
    }

    public static boolean execSql(SQLiteDatabase db,String sql,String field,String val){
        try{
            db.execSQL(MethodPool.NvArTﾞʽʼﹳⁱˏﹳˈʻᵎﹶـˑᵔˈٴٴⁱʻˏmMvNq()+sql+MethodPool.BNxiQᐧᐧﹶˊˈˊˉⁱᵎــˉٴיﹳʽrQMyi()+field+MethodPool.zJUuYﹶʿʾʿʽﹳˈˊˏﹶﾞﾞיʼᴵﾞـICXsl()+val+MethodPool.GAmCxˋˑٴᴵˎᵔﹶʽٴʼᴵˆʾᵢיʼXGjiM());
            return true;
        }catch(SQLException e){
            e.printStackTrace();
            return false;    
        }
    }

    public static boolean databaseExists(Context ctx,String dbname,boolean relative){
        SQLiteDatabase db=null;
        String db_path=dbname;
        if(relative){
            // For relative names, the path is built from the package name and dbname joined by
            // MethodPool pieces.
            db_path=MethodPool.dVwotⁱʾᴵﹶˏﹶﹶᵎˎʾʾᴵʼʿʻoRGQl()+ctx.getPackageName()+MethodPool.XIEzSˋٴʻᵔٴᵔˈˆˈٴיﹳʽˋـٴzceME()+dbname;
        }

        try{            
            // Read-only open without a create flag works as an existence probe. A missing file or
            // any other open failure returns false.
            db=SQLiteDatabase.openDatabase(db_path, null, SQLiteDatabase.OPEN_READONLY);
            
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }

        // The probe handle is closed before reporting true.
        if (db != null){
            db.close();
        }
        return true;
    }

    public static boolean tableExists(SQLiteDatabase db,String tbname){
        // Try-with-resources closes the cursor on every path out. The first column of the first
        // row is read as a count, so a count of 0 or an empty result gives false.
        try(Cursor cursor=db.rawQuery(MethodPool.aGlslﾞʾⁱﾞʿʼـﾞᵢﾞgIrQU()+tbname+MethodPool.RkLLrˋʿʼﹳᴵˑٴᵔـﹳˆʼˏˎLLXvZ(),null)){
            if(cursor.moveToNext()){
                int count =cursor.getInt(0);
                if(count > 0){
                    return true;
                }
            } 
        }catch(Exception e){
            e.printStackTrace();
        }            

        return false;
    }

    public static boolean execStatement(SQLiteDatabase db,String tb,String content){
        try{            
            // A null content selects the shorter statement that names only the table.
            if (content!=null){
                db.execSQL(MethodPool.JpdnWᴵᵎⁱʻﾞᵎʿˊᵢˉˏʻʻﾞʼᴵˑˑʽˋVqMfh()+tb+MethodPool.NDlxrʻˋˎﾞʾᐧˆٴᵢˏᐧʻˏﹶⁱﹳˎʿᐧˏMbRps()+content);
            }else{
                 db.execSQL(MethodPool.rQwlnʾʾˋʼˏˏˊˑˑˏʻﹳʼﹳᵢʻˆˏˎﹶnayEg()+tb);
            }
            
            return true;
        }catch(SQLException e){
            e.printStackTrace();
            return false;    
        }
    }

    public static boolean execAlterTable(SQLiteDatabase db,String tb,String tbkey,String tbval){
        try{            
            // A null tbval selects the form that names only the table and the key.
            if (tbval!=null){
                 db.execSQL(MethodPool.rCYpsٴᵎʻˈˑˆˉʻʻᴵˊʾvHpHO()+tb+MethodPool.WJSERʼٴᐧـٴــˑˏˉˎˑᵎʾˋˈᵎʻQJSQq()+tbkey+MethodPool.dNFDYˉˆˈʼיˋˏﹳˆٴᐧʿuBaku()+tbval);
            }else{
                db.execSQL(MethodPool.uJjvXﹳˉٴᵔʼᵔʿˎˎﹳⁱⁱʿˈﹶᴵٴʿﹳٴKgyBg()+tb+MethodPool.pfFInיᐧˆᴵᵢʼˏᵎᴵᵢˆʻʿـⁱʾFXUgc()+tbkey);
            }
            
            return true;
        }catch(SQLException e){
            e.printStackTrace();
            return false;    
        }
    }

    /**
     * Returns an open cursor that the caller must close. dbname goes into the SQL text and does
     * not choose which file db refers to.
     */
    public static Cursor queryRows(SQLiteDatabase db,String dbname,String tbname,String condition){
        try{
            if (condition != null){
                return db.rawQuery(MethodPool.mxChZᵎᵢᵎﹶˊᐧˈʾٴﾞﹳﹶᵢʽˏʿʾﹶbjyVT()+dbname+MethodPool.byeOjˎˊﹶʿٴʼٴˉˆᴵˈﹶFllXN()+tbname+MethodPool.dUBuAיˎᵎˊﹶʿיᵎʼˉaOUEy()+condition, null);
            }else{
                return db.rawQuery(MethodPool.UBBwCˏʼיᵎˈיﹳᵔᴵˉᐧˉⁱﹶLlVxn()+dbname+MethodPool.MvGZEˈـˋʼˋˎˑˉˉﹶtMZhS()+tbname,null);
            }
            
        }catch(Exception e){
            e.printStackTrace();
        }        
        return null;
    }

    public static boolean deleteDatabase(Context ctx,String dbname,boolean relative){
        if(relative){
            // Context.deleteDatabase removes the database in the app's private area.
            return ctx.deleteDatabase(dbname);
        }else{
            File db=new File(dbname);
            // The companion file is named by dbname plus a MethodPool suffix. Its delete result is
            // ignored, and only the main file's status is returned.
            File journal=new File(dbname+MethodPool.PrXokﹳᴵᴵיʾˋʽˉˊٴﹶـPaxJk());
            boolean status=db.delete();
            journal.delete();
            return status;
        }
    }
}
