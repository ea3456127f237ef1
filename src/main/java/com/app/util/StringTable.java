/*
 * Holds one shared public array of 26 strings, each filled by its own MethodPool call when the
 * class is first loaded.
 */
package com.app.util;

import com.beingyi.encrypt.MethodPool;

public class StringTable {
   /**
    * final fixes only the array reference, so any code can still overwrite an entry. Valid indexes
    * run from 0 to 25.
    */
   public static final String strings[] = {MethodPool.bmQFQٴᐧʻˏיˑʼˈⁱﾞᵎʾʽᐧLvWUb(),MethodPool.WDogdﹳʼᵢـᐧﹳˆʾٴʻˈـٴⁱʽﹳˈʼyEQWk(),MethodPool.IAptoʾˉˉˏˉˎﾞʽᴵʾᵎᐧˊʼʻJanoo(),MethodPool.aPScLˊˏˈٴˎᵢʾˉʿʿᐧﹳᵔٴᐧbsXIx(),MethodPool.pUHjyﹶˑˏـⁱⁱʻⁱˏᵎיˆˊٴיˊˊʿᐧˆʼٴCFvUj(),MethodPool.IZrfNᵢʿﹳˉﹶᴵᵢᵎᵢᵎﾞˊـˈiWKeV(),MethodPool.GRfNMˊﹳᴵיˎﹳˑـˈᴵˑᴵﹳᴵᵔˑzsebF(),MethodPool.nqVvRٴʽᵔʽᵔˋـˈOvSiN(),MethodPool.lTkZzﹳˎˋʽיʽˈיˊⁱﾞﾞTupqV(),MethodPool.NLOICـˊˎˈﾞʽˏʻSLxqb(),MethodPool.uUtBUﹳˏˋـʻᴵswdNu(),MethodPool.qAOIJˋʽᴵˉٴˊˎﾞˊˏʿⁱbtWyE(),MethodPool.MsSkWﹳʼʻᵎˆˉᵎⁱٴˑEZioF(),MethodPool.pnzWJʽـʾʿˆˉˏˋˉˉﹳˊᐧיMPDjD(),MethodPool.irvRCᴵﾞᴵˋᵢᴵᴵᵢˉʻʼˋיˈʿˉʼʾzPXsj(),MethodPool.kGBtDˊʿˑﹳᵢـᵢˉᐧᐧUbfnv(),MethodPool.xJXJWˆᵢˋٴʻﹶᐧʼˉˉˈᵔﹶˏˋٴיEUjmI(),MethodPool.IynQqـٴˏʻˑⁱʻᴵRdQAF(),MethodPool.DvqmpˆٴᵢˈᵔٴʾˏⁱʽˋـˏﾞˎᵔᵔᵎˏʼzBday(),MethodPool.EBzmHʽٴʼⁱᵢﾞˑـᐧיʿᵔˏˊـᵔٴᵎⁱﹶᵎʼENghg(),MethodPool.AYhqtⁱˈﹳⁱˏˑﹶʻʿᴵʼٴﾞˆˋʽˋﹳﹶˏSHEsm(),MethodPool.HcsuhـʻٴˈˆﹶٴᵎﹶˋᐧˊᵎٴʿˊـﹶdOhBM(),MethodPool.zgGDLʽʾˏˏʿᵢˈˈˑיˎˊٴﹶtjaGO(),MethodPool.JfdbjʾᵔˏʻˉיᵢʽᵎʾʼᴵeVaso(),MethodPool.meypdˉיˊʽʽﾞˈʼˉʼˏˆʼiJBiF(),MethodPool.ekEGIٴʼᵔˏᵎˋـⁱˏיDDsir()};
}
