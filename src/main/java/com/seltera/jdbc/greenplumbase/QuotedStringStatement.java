package com.seltera.jdbc.greenplumbase;

// An escape clause whose argument is a quoted string ({d '...'}, {t '...'}, {ts '...'},
// {escape '...'}); getText gives the string without its quotes.
public class QuotedStringStatement {
   private static String footprint = "$Revision: #1 $";
   protected final ParsedQuery parsed;
   protected final ErrorFactory errorFactory;
   private String text = "";

   public QuotedStringStatement(ParsedQuery parsed, ErrorFactory errorFactory) {
      this.parsed = parsed;
      this.errorFactory = errorFactory;
      this.text = parsed.getParsed().getChild().getChild().value;
      this.stripQuotes();
   }

   // Drops the first and last character, the enclosing quotes.
   public final void stripQuotes() {
      this.text = this.text.substring(1, this.text.length() - 1);
   }

   public final String getText() {
      return this.text;
   }
}
